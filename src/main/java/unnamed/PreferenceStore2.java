/*
 * Thin wrapper over one named SharedPreferences file that reads typed values with fixed defaults
 * and writes each value in its own synchronous commit. Every method reads or edits the same
 * preferences object opened by the constructor, then runs a timing check that prints only above a
 * fixed threshold. Getters cannot tell a missing key from a stored default value, so callers that
 * need that distinction call contains first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore2 {

    private SharedPreferences preferences;

    public PreferenceStore2(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file. Within a process,
        // the same name always yields the same underlying preferences object.
        int mode = 0;
        this.preferences = context.getSharedPreferences(name, mode);
    }

    public void putString(String key, String value) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its success flag is not passed
        // back here, unlike in remove. Each put method commits on its own, so storing several
        // values costs several writes.
        editor.commit();
        {
            // Prints the elapsed time only above this fixed threshold; it does not change what the
            // method stores or returns.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        // Unlike getBoolean, this lets the caller choose the value returned for a missing key.
        boolean value = prefs.getBoolean(key, defaultValue);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    public boolean remove(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Returns commit's result; removing a key that is absent is not an error.
        boolean committed = editor.commit();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return committed;
    }

    public boolean getBoolean(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        boolean defaultValue = false;
        // A missing key reads as false, the same as a stored false.
        boolean value = prefs.getBoolean(key, defaultValue);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    public String getString(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        String defaultValue = "";
        // A missing key yields an empty string rather than null. A key written with a null value
        // is removed by the editor, so it also reads as empty.
        String value = prefs.getString(key, defaultValue);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    public void putLong(String key, long value) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean contains(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        // This is the only way to tell a missing key from one holding the getters' default values.
        boolean present = prefs.contains(key);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return present;
    }

    public int getInt(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        int value = 0;
        // value starts at 0 and serves as the default, so missing keys read as 0. Reading a key
        // stored with another type, such as one written by putLong, throws ClassCastException.
        value = prefs.getInt(key, value);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    public long getLong(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        long defaultValue = 0L;
        // Missing keys read as 0L. A key written by putInt cannot be read here, because
        // SharedPreferences keeps the stored type.
        long value = prefs.getLong(key, defaultValue);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    public void putFloat(String key, float value) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        // Floats are stored as float, so a value written here must be read with getFloat, not
        // getLong or getInt.
        editor.commit();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void putBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void putInt(String key, int value) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public float getFloat(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences prefs = this.preferences;
        float defaultValue = 0.0F;
        // Missing keys read as 0.0F, which cannot be told apart from a stored zero.
        float value = prefs.getFloat(key, defaultValue);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1702444587676L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }
}
