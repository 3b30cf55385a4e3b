/*
 * Final class with no members, so it declares no constants.
 */
package cn.oblenex.template;

public final class TemplateConstants {
}
