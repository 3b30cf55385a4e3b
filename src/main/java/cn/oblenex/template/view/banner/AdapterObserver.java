package cn.oblenex.template.view.banner;

import android.database.DataSetObserver;

class AdapterObserver extends DataSetObserver {
	final Banner banner;

	AdapterObserver(Banner banner) {
		super();
		this.banner = banner;
	}

	@Override
	public void onChanged() {
		// setCount resets the indicator's selection to 0; the current page's item is selected below.
		banner.indicator.setCount(banner.adapter.getDataCount());
		int dataCount = banner.adapter.getDataCount();
		// Guards against division by zero when the data list is empty.
		int item_position = dataCount == 0 ? 0 : banner.pager.getCurrentItem() % dataCount;
		banner.indicator.setSeletion(item_position);
		banner.title.setText(banner.adapter.getTitle(item_position));
	}
}
