/*
 * Holds tagSuffix, a mutable static string that starts out empty.
 */
package com.garnobex;

public class EffectConstants {

	public static String tagSuffix = "";

}
