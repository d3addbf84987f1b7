/*
 * Reads and writes typed values in the CosDictionary that AttributeObject supplies, keyed by plain
 * strings. Each setter captures the current entry before writing, then calls notifyChanged with
 * the old and the new value. Getters differ in how they treat a missing or mistyped entry: some
 * return null, some return a caller default, and getFloat returns UNSET_FLOAT. getFloatOrArray
 * also reads a default equal to UNSET_FLOAT as meaning no default at all.
 */
package easy.launcher;

import java.util.ArrayList;

/**
 * Typed getters and setters for entries of the backing dictionary.
 * Every setter reports the previous and the new value.
 */
public abstract class ScalarPropertyStore extends AttributeObject {

    /**
     * Value returned by getFloat when the entry is missing or not numeric; a stored -1 reads the
     * same, so the two cases cannot be told apart.
     */
    protected final static float UNSET_FLOAT = -1f;

    public ScalarPropertyStore() {
        super();
    }

    public ScalarPropertyStore(CosDictionary properties) {
        super(properties);
    }

    public void setStringArray(String key, String[] value) {
        // The old entry must be read before setItem replaces it, or the notification would carry
        // the new value twice.
        final CosBase oldObject = getDictionary().getItem(key);
        CosArray array = new CosArray();
        for (String val: value) {
            // Items are stored through ValueFactory.of, the same factory used for keys, so
            // getStringArray can read their value back.
            array.add(ValueFactory.of(val));
        }
        getDictionary().setItem(ValueFactory.of(key), array);
        // The new value passed on is whatever the dictionary now holds for the key.
        notifyChanged(oldObject, getDictionary().getItem(key));
    }

    public void setFloatArray(String key, float[] value) {
        CosArray array = new CosArray();
        for (float val: value) {
            array.add(new CosFloat(val));
        }
        // The array is built first, but the old entry is still read before the write, so the
        // notification order matches the other setters.
        final CosBase oldObject = getDictionary().getItem(key);
        getDictionary().setItem(ValueFactory.of(key), array);
        notifyChanged(oldObject, getDictionary().getItem(key));
    }

    public void setLiteralStringArray(String key, String[] value) {
        final CosBase oldObject = getDictionary().getItem(key);
        CosArray array = new CosArray();
        for (String val: value) {
            // Stores CosString items, where setStringArray stores ValueFactory items.
            array.add(new CosString(val));
        }
        getDictionary().setItem(ValueFactory.of(key), array);
        notifyChanged(oldObject, getDictionary().getItem(key));
    }

    public void setVector3(String key, Vector3 value) {
        final CosBase oldObject = getDictionary().getItem(key);
        getDictionary().setObject(ValueFactory.of(key), value);
        // The new value reported is taken from the vector itself, or is null when a null vector is
        // set.
        notifyChanged(oldObject, value == null ? null : value.array);
    }

    public void setVector4(String key, Vector4 value) {
        final CosBase oldObject = getDictionary().getItem(key);
        getDictionary().setObject(ValueFactory.of(key), value);
        // As in setVector3, the reported new value comes from the vector's getArray, or is null.
        notifyChanged(oldObject, value == null ? null : value.getArray());
    }

    public void setIntAttr(String key, int value) {
        final CosBase oldObject = getDictionary().getItem(key);
        getDictionary().setInt(ValueFactory.of(key), value);
        notifyChanged(oldObject, getDictionary().getItem(key));
    }

    public void setStringField(String key, String value) {
        final CosBase oldObject = getDictionary().getItem(key);
        getDictionary().setString(ValueFactory.of(key), value);
        notifyChanged(oldObject, getDictionary().getItem(key));
    }

    public void setFloatAttr(String key, float value) {
        final CosBase oldObject = getDictionary().getItem(key);
        // The float is wrapped in a new CosFloat before it is stored.
        getDictionary().setItem(ValueFactory.of(key), new CosFloat(value));
        notifyChanged(oldObject, getDictionary().getItem(key));
    }

    public void setIntValue(String key, int value) {
        final CosBase oldObject = getDictionary().getItem(key);
        getDictionary().setInt(ValueFactory.of(key), value);
        notifyChanged(oldObject, getDictionary().getItem(key));
    }

    public void setEncodedString(String key, String value) {
        final CosBase oldObject = getDictionary().getItem(key);
        getDictionary().setText(ValueFactory.of(key), value);
        notifyChanged(oldObject, getDictionary().getItem(key));
    }

    public String[] getStringArray(String key) {
        final CosBase bvt = getDictionary().getItem(key);
        // Returns null when the entry is missing or is not an array.
        if (bvt instanceof CosArray) {
            final CosArray array = (CosArray) bvt;
            String[] retval = new String[array.items.size()];
            for (int i = 0; i < array.items.size(); i++) {
                // Each item is cast to ValueFactory; getStringOrArray is the variant that skips
                // items of other types.
                retval[i] = ((ValueFactory) array.get(i)).value;
            }
            return retval;
        }
        return null;
    }

    public Vector3 getVector3(String key) {
        // The cast expects any stored entry to be an array; a missing key returns null.
        final CosArray array = (CosArray) getDictionary().getItem(key);
        if (array != null) {
            return new Vector3(array);
        }
        return null;
    }

    public Object getVector(String key) {
        final CosArray array = (CosArray) getDictionary().getItem(key);
        if (array == null) return null;
        final ArrayList<CosBase> components = array.items;
        // The vector type follows the item count: 3 items give a Vector3, 4 give a Vector4, and
        // any other count gives null.
        if (components.size() == 3) {
            return new Vector3(array);
        }
        if (components.size() == 4) {
            return new Vector4(array);
        }
        return null;
    }

    public int getInt(String key, int defaultValue) {
        return getDictionary().getInt(ValueFactory.of(key), null, defaultValue);
    }

    public String getString(String key) {
        return getDictionary().getString(ValueFactory.of(key));
    }

    public String getStringOr(String key, String defaultValue) {
        final String f = getDictionary().getString(ValueFactory.of(key));
        // defaultValue is used only when the dictionary has no string for the key.
        if (f != null) return f;
        return defaultValue;
    }

    public Object getStringOrArray(String key, String defaultValue) {
        final CosBase bvt = getDictionary().getItem(key);
        // Callers must check the runtime type of the result: an array gives a String[] of the same
        // length, with null in each slot whose item is not a ValueFactory. A single ValueFactory
        // gives its String, and anything else gives defaultValue.
        if (bvt instanceof CosArray) {
            final CosArray array = (CosArray) bvt;
            String[] retval = new String[array.items.size()];
            for (int i = 0; i < array.items.size(); i++) {
                final CosBase o = array.get(i);
                if (o instanceof ValueFactory) {
                    retval[i] = ((ValueFactory) o).value;
                }
            }
            return retval;
        }
        if (bvt instanceof ValueFactory) {
            return ((ValueFactory) bvt).value;
        }
        return defaultValue;
    }

    public float getFloat(String key) {
        final CosBase value = getDictionary().getDictionaryObject(ValueFactory.of(key));
        if (value instanceof CosObject) {
            // Any CosObject entry is read through floatValue; every other type falls through to
            // the sentinel.
            return ((CosObject) value).floatValue();
        } else
            return UNSET_FLOAT;
    }

    public float getFloatOr(String key, float defaultValue) {
        final CosBase value = getDictionary().getDictionaryObject(ValueFactory.of(key));
        if (value instanceof CosObject) {
            return ((CosObject) value).floatValue();
        } else
            return defaultValue;
    }

    public Object getFloatOrArray(String key, float defaultValue) {
        final CosBase bvt = getDictionary().getItem(key);
        if (bvt instanceof CosArray) {
            final CosArray array = (CosArray) bvt;
            // Slots whose item is not a CosObject stay 0.0, the default for a new float array.
            float[] retval = new float[array.items.size()];
            for (int i = 0; i < array.items.size(); i++) {
                final CosBase o = array.get(i);
                if (o instanceof CosObject) {
                    retval[i] = ((CosObject) o).floatValue();
                }
            }
            return retval;
        }
        if (bvt instanceof CosObject) {
            return ((CosObject) bvt).floatValue();
        }
        // A default equal to UNSET_FLOAT means none was given, so getFloatOrArray(k, -1f) on a
        // missing key returns null, while getFloatOrArray(k, 0f) returns a boxed 0.0.
        if (defaultValue == UNSET_FLOAT) {
            return null;
        } else {
            return defaultValue;
        }
    }

    public Object getValueOr(String key, String defaultValue) {
        final CosBase bvt = getDictionary().getItem(key);
        // A CosObject entry gives a Float, a ValueFactory entry gives its String, and anything
        // else gives defaultValue.
        if (bvt instanceof CosObject) {
            return ((CosObject) bvt).floatValue();
        }
        if (bvt instanceof ValueFactory) {
            return ((ValueFactory) bvt).value;
        }
        return defaultValue;
    }

    public String getRawString(String key) {
        return getDictionary().getNameAsString(ValueFactory.of(key));
    }

    public boolean has(String key) {
        // True for any stored entry, whatever its type.
        return getDictionary().getItem(key) != null;
    }
}
