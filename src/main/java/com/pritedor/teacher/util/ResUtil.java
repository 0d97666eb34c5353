/*
 * Looks up a mipmap resource id by reflection on the R.mipmap field named "tq" plus the given
 * name, and retries with "100" when no such field exists or it cannot be read.
 */
package com.pritedor.teacher.util;

import com.pritedor.teacher.R;

/**
 *
 * 图片的类
 */
public class ResUtil {

	public static int getMipResource(String drawableName) {
		int id = 0;
		try {
			java.lang.reflect.Field field = R.mipmap.class.getField("tq" + drawableName);
			id = field.getInt(drawableName);
		} catch (NoSuchFieldException e) {
			return getMipResource("100");
		} catch (IllegalAccessException e) {
			return getMipResource("100");
		}
		return id;
	}

}
