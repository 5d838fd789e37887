/*
 * Holds the state of one view slot as plain fields: its container ViewGroup and ViewCallback, url,
 * title, position, dimensions array, several boolean status flags and a JSON extras object. Most
 * accessors just read or write a single field. extras is the exception: markShown creates it
 * lazily, setExtras adopts or merges into it, and clearExtras drops it. Each instance gets a
 * random UUID when it is constructed.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewState2 {
    /**
     * Set only through setContainer; this class never creates or attaches a view itself.
     */
    private ViewGroup container;
    private ViewCallback listener;
    private String url;
    private int position;
    private String title;
    /**
     * Null until markShown or setExtras supplies an object, and null again after clearExtras.
     * getExtras hands out this live object, so edits made by callers change this state.
     */
    private JSONObject extras;
    /**
     * Stored and returned by reference and never copied, so the caller and this object share one
     * array.
     */
    private int[] dimensions;
    private int[] gradientColors;
    private int textColor;
    private boolean clickEyeEnabled;

    /**
     * visible, ready and finished default to false, like active and locked, which are initialised
     * explicitly. Each flag is written only by its own setter.
     */
    private boolean visible;
    private boolean ready;
    private boolean active = false;
    private boolean locked = false;
    private boolean finished;
    /** this view state's id, carried by the reports of the request that shows into it */
    private final String uuid = java.util.UUID.randomUUID().toString();

    /**
     * Returns ready as last set by setReady, or false on a new instance.
     */
    public boolean getReady() {
        long startTime = System.currentTimeMillis();
        boolean r = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * Drops the reference rather than emptying the object. A caller still holding the old
     * JSONObject keeps its contents, and the next markShown starts from a fresh object.
     */
    public void clearExtras() {
        long startTime = System.currentTimeMillis();
        extras = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns null if setListener was never called or was given null.
     */
    public ViewCallback getListener() {
        long startTime = System.currentTimeMillis();
        ViewCallback r = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * Creates extras if absent, then sets one boolean flag in it. Calling it again just overwrites
     * the flag with true. A JSONException from put is printed and swallowed, which leaves extras
     * present but without the flag.
     */
    public void markShown() {
        long startTime = System.currentTimeMillis();
        if (extras == null) {
            extras = new JSONObject();
        }

        try {
            extras.put(StringDecoder.decode(new byte[] {  }, new byte[] {  }), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Stored as given, with no range check.
     */
    public void setPosition(int position) {
        long startTime = System.currentTimeMillis();
        this.position = position;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * active starts false and changes only through this setter.
     */
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns null until setContainer is called.
     */
    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup r = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String r = url;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * With no current extras, the argument itself is adopted, so later changes to the caller's
     * object show through here; passing null then leaves extras null. Otherwise the current object
     * is kept and both objects are handed to JsonUtils2.copyJson, so the reference held here does
     * not change on this path.
     */
    public void setExtras(JSONObject extras) {
        long startTime = System.currentTimeMillis();
        if (this.extras == null) {
            this.extras = extras;
        } else {
            JsonUtils2.copyJson(extras, this.extras);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean getActive() {
        long startTime = System.currentTimeMillis();
        boolean r = active;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * The value is fixed at construction, so it is the same on every call for one instance and,
     * being random, almost surely different between instances.
     */
    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String r = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    public int getPosition() {
        long startTime = System.currentTimeMillis();
        int r = position;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * Returns the live object or null; see the extras field.
     */
    public JSONObject getExtras() {
        long startTime = System.currentTimeMillis();
        JSONObject r = extras;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        this.visible = visible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns false until setVisible(true) has been called.
     */
    public boolean getVisible() {
        long startTime = System.currentTimeMillis();
        boolean r = visible;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void setListener(ViewCallback listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * locked starts false and changes only here.
     */
    public void setLocked(boolean locked) {
        long startTime = System.currentTimeMillis();
        this.locked = locked;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        this.container = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns false until setFinished(true); nothing in this class sets it automatically.
     */
    public boolean getFinished() {
        long startTime = System.currentTimeMillis();
        boolean r = this.finished;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * Keeps the caller's array without copying it or checking its length.
     */
    public void setDimensions(int[] dimensions) {
        long startTime = System.currentTimeMillis();
        this.dimensions = dimensions;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * The url is stored as given, including null, with no validation.
     */
    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public void setFinished(boolean finished) {
        long startTime = System.currentTimeMillis();
        this.finished = finished;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    public boolean getLocked() {
        long startTime = System.currentTimeMillis();
        boolean r = this.locked;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * Returns the stored array itself, so writes through it change this object's dimensions.
     */
    public int[] getDimensions() {
        long startTime = System.currentTimeMillis();
        int[] r = dimensions;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587313L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return r;
    }

    /**
     * Returns the array reference held here, not a copy.
     */
    public int[] getGradientColors() {
        return gradientColors;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isClickEyeEnabled() {
        return clickEyeEnabled;
    }
}
