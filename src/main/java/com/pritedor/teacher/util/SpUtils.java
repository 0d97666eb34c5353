/*
 * Wraps one SharedPreferences file, opened once when the class loads, behind a single shared
 * instance with typed getters and a generic save and get. Values are written with commit, so each
 * write finishes before the call returns. A training-record list is kept as a JSON string array
 * under the JLTC key; ydjl reads it and saveydjl extends it.
 */
package com.pritedor.teacher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritedor.teacher.HabitApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 工具类
 */
public class SpUtils {

	private static SpUtils spUtils = new SpUtils();
	public static final String SHARE_FILE_NAME = "habitteacher";

	/**
	 * 最近一次展示的版本号
	 */
	private static String LAST_VERSION = "LAST_VERSION";

	/**
	 * 存放到本地的表名
	 */
	public static final String KEY_USERINFO = "finalDb";
	/**缓存的图片url*/
	public static final String SPLASH_PICTURE_URL = "splash_photo";
	/**
	 * This is opened in a static initializer, so HabitApplication.getAppContext must already
	 * return a context the first time any member of this class is used.
	 */
	private static SharedPreferences mSp = HabitApplication.getAppContext().getSharedPreferences(SHARE_FILE_NAME, Context.MODE_PRIVATE);

	// 登录账号与密码
	public static final String USER_PHONE = "USER_PHONE";
	public static final String USER_PASSWORD = "USER_PASSWORD";

	public static final String JLTC = "JLTC";
	public static final String TJRQ = "TJRQ";

	/**
	 * 首次展示app使用向导
	 */
	public static final String IS_FIRST = "isfirst";

	/**
	 * 配置消息推送，状态栏不提示标志
	 */
	public static final String NOTIFICATION_NOT_OPEN = "NOTIFICATION_NOT_OPEN";

	/**
	 * 单例
	 *
	 * @return
	 */
	public static SpUtils getInstance(Context context) {
		// The context argument is ignored; both overloads return the same instance.
		return spUtils;
	}

	public static SpUtils getInstance() {
		return spUtils;
	}

	/**
	 * 存放 String Integer Boolean
	 *
	 * @param key
	 * @param object
	 */
	public void save(String key, Object object) {
		// Types other than String, Boolean and Integer fall through every branch and are not
		// stored, and a null object is dropped as well.
		if (object instanceof String)
			mSp.edit().putString(key, (String) object).commit();
		else if (object instanceof Boolean)
			mSp.edit().putBoolean(key, (Boolean) object).commit();
		else if (object instanceof Integer)
			mSp.edit().putInt(key, (Integer) object).commit();
	}

	/**
	 * 训练记录
	 *
	 * @return
	 */
	public List<String> ydjl() {
		String sydjl = getString(JLTC, "");
		if (!TextUtils.isEmpty(sydjl)) {
			List<String> lltydjl = new Gson().fromJson(sydjl, new TypeToken<List<String>>() {
			}.getType());
			return lltydjl;
		}
		// Returns null, not an empty list, when nothing is stored or the stored string is empty.
		return null;
	}

	/**
	 * 获取最后次展示的版本信息
	 *
	 * @return
	 */
	public static String getLastVersion() {
		return mSp.getString(LAST_VERSION, "");
	}

	/**
	 * 更新版本展示信息
	 *
	 * @param
	 */
	public static void setLastVersion(String version) {
		mSp.edit().putString(LAST_VERSION, version).commit();
	}

	/**
	 * 记录用户训练记录存到本地库
	 *
	 * @param title
	 */
	public void saveydjl(String title) {
		if (TextUtils.isEmpty(title)) {
			return;
		}

		List<String> lltydjl = ydjl();

		if (lltydjl == null) {
			lltydjl = new ArrayList<>();
		}

		// Duplicate titles are skipped, so the list holds no repeats and is rewritten only when it
		// grows.
		if (!lltydjl.contains(title)) {
			lltydjl.add(title);
			save(JLTC, new Gson().toJson(lltydjl));
		}
	}

	/**
	 * 获得
	 *
	 * @param s
	 * @param s1
	 * @return
	 */
	public String getString(String s, String s1) {
		return mSp.getString(s, s1);
	}

	public Boolean getBoolean(String s, boolean z) {
		return mSp.getBoolean(s, z);
	}

	public Integer getInt(String s, int z) {
		return mSp.getInt(s, z);
	}

	public <T> T get(String key, T object) {
		// A null default is read as a String, so get(key, null) returns the stored string or null.
		if (object == null || object instanceof String) {
			return (T) mSp.getString(key, (String) object);
		}
		if (object instanceof Boolean) {
			return (T) Boolean.valueOf(mSp.getBoolean(key,
					((Boolean) object).booleanValue()));
		}
		if (object instanceof Integer) {
			return (T) Integer.valueOf(mSp.getInt(key,
					((Integer) object).intValue()));
		} else {
			// Any other default type, such as Long, yields null rather than a stored value.
			return null;
		}
	}

	public static void remove(String s) {
		mSp.edit().remove(s).commit();
	}
}
