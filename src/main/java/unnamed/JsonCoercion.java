/*
 * Static helpers that turn loosely typed values into Boolean, Double, Integer, Long or String,
 * returning null instead of throwing when a value can't be converted, plus three methods that
 * throw JSONException for non-finite numbers and type mismatches. The methods share no state and
 * need no call order. Each converter checks the exact boxed type first, then any Number, then
 * String. Exception messages join strings from StringDecoder.decode with the offending value, its
 * class name and the expected type description.
 */
package unnamed;

import org.json.JSONException;

public class JsonCoercion
{
    /**
     * Only a Boolean, or a String matching one of the two decoded words ignoring case, gives a
     * result; any other input, null included, falls through to null.
     */
    public static Boolean toBoolean(Object value)
    {
        if (value instanceof Boolean)
        {
            return (Boolean) value;
        }
        else if (value instanceof String)
        {
            String stringValue = (String) value;

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(stringValue))
            {
                return Boolean.TRUE;
            }
            else
            {
                // Reached only when the first comparison fails; a string that matches neither word
                // ends at the final return null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(stringValue))
                {
                    return Boolean.FALSE;
                }
            }
        }
        return null;
    }

    /**
     * Double.valueOf trims surrounding whitespace and accepts forms such as "1e3", "NaN" and
     * "Infinity", so a non-finite Double can come back; pass the result to checkDouble when that
     * matters.
     */
    public static Double toDouble(Object value)
    {
        if (value instanceof Double)
        {
            return (Double) value;
        }
        else if (value instanceof Number)
        {
            return ((Number) value).doubleValue();
        }
        else if (value instanceof String)
        {
            try
            {
                return Double.valueOf((String) value);
            }
            catch (NumberFormatException e)
            {
                return null;
            }
        }
        return null;
    }

    public static Integer toInteger(Object value)
    {
        if (value instanceof Integer)
        {
            return (Integer) value;
        }
        else if (value instanceof Number)
        {
            // Narrowing through intValue truncates, so 3.9 gives 3, and a Long outside the int
            // range keeps only its low 32 bits.
            return ((Number) value).intValue();
        }
        else if (value instanceof String)
        {
            try
            {
                // Parsing as a double first lets "3.9" give 3; the cast saturates, so "1e10" gives
                // Integer.MAX_VALUE, and "NaN" gives 0.
                return (int) Double.parseDouble((String) value);
            }
            catch (NumberFormatException e)
            {
                return null;
            }
        }
        return null;
    }

    public static Long toLong(Object value)
    {
        if (value instanceof Long)
        {
            return (Long) value;
        }
        else if (value instanceof Number)
        {
            return ((Number) value).longValue();
        }
        else if (value instanceof String)
        {
            try
            {
                // Works like toInteger but for long: "2.5" gives 2 and "1e30" gives
                // Long.MAX_VALUE, and digits beyond double precision are lost, so
                // "9007199254740993" gives 9007199254740992.
                return (long) Double.parseDouble((String) value);
            }
            catch (NumberFormatException e)
            {
                return null;
            }
        }
        return null;
    }

    /**
     * Any non-String value goes through String.valueOf, which calls its toString; only null yields
     * null.
     */
    public static String toStr(Object value)
    {
        if (value instanceof String)
        {
            return (String) value;
        }
        else if (value != null)
        {
            return String.valueOf(value);
        }
        return null;
    }

    /**
     * Returns d unchanged when finite, so calls can wrap an expression inline; infinity or NaN
     * throws, with the value appended to the message.
     */
    public static double checkDouble(double d)
            throws JSONException
    {
        if (Double.isInfinite(d) || Double.isNaN(d))
        {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + d);
        }
        return d;
    }

    /**
     * Every path throws, so the declared JSONException is never returned. A null value gets a
     * fixed message; otherwise the message names the value, its class and typeDescription.
     */
    public static JSONException typeMismatch(Object value, String typeDescription)
            throws JSONException
    {
        if (value == null)
        {
            throw new JSONException(
                    StringDecoder.decode(new byte[]{},
                                               new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass()
                .getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeDescription);
    }

    /**
     * Like typeMismatch, but name is added to the message; a null value gets a message built from
     * name alone.
     */
    public static JSONException typeMismatchForKey(Object name, Object value, String typeDescription)
            throws JSONException
    {
        if (value == null)
        {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{})
                + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                typeDescription);
    }

}
