/*
 * Three horizontal placements that Banner maps to indicator layout rules.
 */
package cn.oblenex.template.view.banner;

public enum Alignment {
	LEFT, RIGHT, CENTER
}
