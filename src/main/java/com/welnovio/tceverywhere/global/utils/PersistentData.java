/*
 * Saves and loads single Java-serialized objects as files in the app's private storage, with the
 * key used as the file name. Errors are logged, not thrown, so callers see a null read or a write
 * that did not happen.
 */
package com.welnovio.tceverywhere.global.utils;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PersistentData {

	private static String TAG = "PersistentDataControl";

	/**
	 * Returns null when the file is missing, cannot be read or holds an unknown class. A stored
	 * null also reads back as null, so callers cannot tell these cases apart.
	 */
	public static Object readObject2(Context context, String key) {
			Object object = null;
			try
			{
				FileInputStream fis = context.openFileInput(key);
				ObjectInputStream is = new ObjectInputStream(fis);
				object = is.readObject();
			}
			catch (IOException e)
			{
				Log.e(TAG, e.toString());
			}
			catch (ClassNotFoundException e)
			{
				Log.e(TAG, e.toString());
			}
			return object;
	}
	
	public static void writeObject2(Context context, String key, Object object) {
		try {
				// MODE_PRIVATE replaces any earlier file under the same key, so each write stores
				// only the latest object.
				FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE);
				ObjectOutputStream os = new ObjectOutputStream(fos);
				os.writeObject(object);
				fos.flush();
				fos.close();
		} catch (IOException e) {
				Log.e(TAG, e.toString());
		}
	}
}
