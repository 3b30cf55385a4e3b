/*
 * Subclasses get a final describe() that returns ReflectionDumper.dump of the instance and its
 * runtime class.
 */
package cn.zalvovo.base;

import cn.network.http.util.ReflectionDumper;

public abstract class BaseDescriber {
	public final String describe() throws Exception {

		return ReflectionDumper.dump(this, getClass());
	}
}
