/*
 * Marker interface with no methods; ImageBannerAdapter only stores an instance.
 */
package cn.oblenex.template.view.banner;

public interface BannerCallback {
}
