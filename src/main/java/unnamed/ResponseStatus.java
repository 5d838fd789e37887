/*
 * Carries one response's status code, a category derived from it, and many independent text,
 * number, flag and timing values, exposed through getters and setters. Almost every method wraps
 * its single read, write or calculation in a try/finally that reads System.currentTimeMillis
 * before and after. The finally block prints the elapsed milliseconds plus a StringDecoder.decode
 * result only when that elapsed time exceeds a fixed constant, and it never alters the value
 * returned or stored. classifyStatus is the one method that writes two fields together, the code
 * and then its category. getDuration and getRemainingTime derive values from startTime, endTime
 * and expiresAt, so those setters must run first for the results to mean anything, while the
 * vAdPosId and cacheTag accessors at the end skip the timing wrapper.
 */
package unnamed;

// Holds a status code with its category and a set of related values
public class ResponseStatus {

    /**
     * Written by setStatusCode, which classifyStatus calls before choosing a category; calling
     * setStatusCode directly leaves category as it was, so the two fields only match when
     * classifyStatus is used.
     */
    private int statusCode;

    private String message;

    private String url;

    private String contentType;

    /**
     * Holds one of the CATEGORY_ constants when written by classifyStatus, but setCategory accepts
     * any int; it stays 0, which matches none of the constants, until one of them runs.
     */
    private int category;

    private String title;

    private String summary;

    private String reason;

    private String body;

    private String token;

    /**
     * Boxed Boolean, so it can hold null as well as true or false; unboxing a null result from
     * getFlagged into a boolean throws NullPointerException.
     */
    private Boolean flagged;

    private boolean success;

    private double ratio;

    /**
     * setAttempts stores any int as given; nothing in this class clamps it to MIN_ATTEMPTS or
     * MAX_ATTEMPTS.
     */
    private int attempts;

    private int total;

    private int retryLimit;

    private int depth;

    /**
     * Boxed Long so that null is a distinct state; getRemainingTime checks for null before it
     * unboxes this field.
     */
    private Long expiresAt;

    /** the virtual position of the request (PositionController.bindConfig) */
    private String vAdPosId;

    /** the price tag of the cached loader the request used, empty when none */
    private String cacheTag;

    /**
     * formatCode treats this value specially and returns a StringDecoder.decode result instead of
     * the digits for -2.
     */
    public static final int CODE_UNKNOWN = -2;

    /**
     * formatCode returns String.valueOf of this constant, the text "-1", which is the same text
     * its general branch would give for -1.
     */
    public static final int CODE_INVALID = -1;

// Category for transient failures
public static final int CATEGORY_TRANSIENT = 1;

/**
 * classifyStatus never assigns this value, so a category of 5 can only arrive through setCategory.
 */
public static final int CATEGORY_CLIENT    = 5;

// Category for server-side errors
public static final int CATEGORY_SERVER    = 2;

// Category for custom status codes (1000 and above)
public static final int CATEGORY_CUSTOM    = 3;

// Category for all other status codes
public static final int CATEGORY_OTHER     = 4;

/**
 * Shares the value 4 with CATEGORY_OTHER, so a stored category of 4 cannot tell the two names
 * apart.
 */
public static final int CATEGORY_DEFAULT   = 4;

private static final int MIN_ATTEMPTS  = 1;

private static final int BACKOFF_MULTIPLIER = 2;

private static final int MAX_ATTEMPTS  = 3;

private static final int DEFAULT_ATTEMPTS = 4;

private int port;

private int priority;

private String description;

private double score;

private int level;

private String label;

private String header;

private String path;

private String host;

private String endpoint;

private int lineNumber;

private double threshold;

private boolean retryable;

private String owner;

/**
 * Base for both getDuration (endTime minus startTime) and getRemainingTime (expiresAt minus
 * startTime); all three are plain long values with no unit enforced here.
 */
private long startTime;

private long endTime;

private long createdAt;



/**
 * Timing pattern shared by nearly every accessor: _t records the wall-clock time before the body,
 * and the finally block computes _d as the elapsed milliseconds and prints only when _d exceeds
 * the fixed threshold. Because the finally block has no return, the caller gets the value from the
 * try block; if decode or println threw there, that exception would replace the normal return.
 */
public String getUrl() {
    long _t=System.currentTimeMillis();
    try{
        return url;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        // The comparison uses wall-clock milliseconds, so a system clock stepping backward yields
        // a negative _d, which never passes this test.
        if(_d>1702444587292L){
            // The decode call gets two newly allocated empty arrays each time, and it is evaluated
            // only inside this branch, not on every call.
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


// Stores the code and derives its category from it
public void classifyStatus(int code) {
    long _t=System.currentTimeMillis();
    try{
        // The code is stored before any branch runs, so statusCode is updated for every input,
        // including values that end in CATEGORY_OTHER.
        setStatusCode(code);
        // Only the exact values 500, 505 and 509 count here; this is a membership test, not a
        // range, so 508 matches neither list and falls through to CATEGORY_OTHER.
        if (code == 500 || code == 509 || code == 505) {
            setCategory(CATEGORY_SERVER);
        } else if (code == 507 || code == 506 || code == 502 || code == 503 || code == 504 || code == 501) {
            // Reached for 501 through 504, 506 and 507; for example classifyStatus(503) leaves
            // category at CATEGORY_TRANSIENT, which is 1.
            setCategory(CATEGORY_TRANSIENT);
        } else if (code >= 1000) {
            // Tested after both 5xx lists, so any code of 1000 or more, such as 1200, lands here;
            // the negative constants CODE_INVALID and CODE_UNKNOWN are below 1000 and fall to the
            // else branch.
            setCategory(CATEGORY_CUSTOM);
        } else {
            // Catches everything left, including 200, 404, 508, 0 and all negative values.
            setCategory(CATEGORY_OTHER);
        }
    }finally{
        long _d=System.currentTimeMillis()-_t;
        // Runs even if one of the setters above throws; each setter called here also has its own
        // timing wrapper, so one classification can trigger up to three separate checks.
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * Returns the boxed field directly, so callers get null after setFlagged(null) or when no value
 * was ever set.
 */
public Boolean getFlagged() {
    long _t=System.currentTimeMillis();
    try{
        return flagged;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public String getTitle() {
    long _t=System.currentTimeMillis();
    try{
        return title;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * createdAt is set only through setCreatedAt and takes no part in getDuration or getRemainingTime.
 */
public long getCreatedAt() {
    long _t=System.currentTimeMillis();
    try{
        return createdAt;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public int getPort() {
    long _t=System.currentTimeMillis();
    try{
        return port;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * success is independent of statusCode: classifyStatus never sets it, so a 500 code can sit beside
 * success true.
 */
public boolean isSuccess() {
    long _t=System.currentTimeMillis();
    try{
        return success;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public double getRatio() {
    long _t=System.currentTimeMillis();
    try{
        return ratio;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public String getSummary() {
    long _t=System.currentTimeMillis();
    try{
        return summary;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public int getAttempts() {
    long _t=System.currentTimeMillis();
    try{
        return attempts;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public void setSuccess(boolean success) {
    long _t=System.currentTimeMillis();
    try{
        this.success = success;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public String getHost() {
    long _t=System.currentTimeMillis();
    try{
        return host;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * Stores the flag as given; classifyStatus does not touch it, so a code in CATEGORY_TRANSIENT does
 * not by itself make isRetryable return true.
 */
public void setRetryable(boolean retryable) {
    long _t=System.currentTimeMillis();
    try{
        this.retryable = retryable;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setTotal(int total) {
    long _t=System.currentTimeMillis();
    try{
        this.total = total;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public int getLineNumber() {
    long _t=System.currentTimeMillis();
    try{
        return lineNumber;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public long getStartTime() {
    long _t=System.currentTimeMillis();
    try{
        return startTime;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public String getPath() {
    long _t=System.currentTimeMillis();
    try{
        return path;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * Returns 0 before any setStatusCode or classifyStatus call, since int fields start at zero.
 */
public int getStatusCode() {
    long _t=System.currentTimeMillis();
    try{
        return statusCode;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public String getDescription() {
    long _t=System.currentTimeMillis();
    try{
        return description;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public String getReason() {
    long _t=System.currentTimeMillis();
    try{
        return reason;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * Any int is stored, zero and negative values included; no comparison with attempts or the private
 * attempt constants happens here.
 */
public void setRetryLimit(int retryLimit) {
    long _t=System.currentTimeMillis();
    try{
        this.retryLimit = retryLimit;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}



public void setEndpoint(String endpoint) {
    long _t=System.currentTimeMillis();
    try{
        this.endpoint = endpoint;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public int getLevel() {
    long _t=System.currentTimeMillis();
    try{
        return level;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public void setDepth(int depth) {
    long _t=System.currentTimeMillis();
    try{
        this.depth = depth;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/**
 * Returns whatever setTotal last stored, or 0 by default; it is not computed from attempts or any
 * other field.
 */
public int getTotal() {
    long _t=System.currentTimeMillis();
    try{
        return total;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public Long getExpiresAt() {
    long _t=System.currentTimeMillis();
    try{
        return expiresAt;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public String getHeader() {
    long _t=System.currentTimeMillis();
    try{
        return header;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setHeader(String header) {
    long _t=System.currentTimeMillis();
    try{
        this.header = header;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setMessage(String message) {
    long _t=System.currentTimeMillis();
    try{
        this.message = message;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * Stores the value unchanged; no other method in this class reads createdAt besides its getter.
 */
public void setCreatedAt(long createdAt) {
    long _t=System.currentTimeMillis();
    try{
        this.createdAt = createdAt;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * Only getDuration reads endTime, and nothing here checks that it is not earlier than startTime.
 */
public void setEndTime(long endTime) {
    long _t=System.currentTimeMillis();
    try{
        this.endTime = endTime;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public void setPort(int port) {
    long _t=System.currentTimeMillis();
    try{
        this.port = port;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setBody(String body) {
    long _t=System.currentTimeMillis();
    try{
        this.body = body;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


// Returns the code as text; CODE_UNKNOWN maps to a fixed decoded string
public String formatCode(int code) {
    long _t=System.currentTimeMillis();
    try{
        // CODE_INVALID is checked first; its branch returns "-1", the same text the final branch
        // would produce for that value.
        if (code == CODE_INVALID) {
            return String.valueOf(CODE_INVALID);
        } else if (code == CODE_UNKNOWN) {
            // Only -2 reaches this branch; every other int, e.g. 404, goes to String.valueOf and
            // yields "404".
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Handles every remaining int, including 0 and codes that classifyStatus would put in
            // any category.
            return String.valueOf(code);
        }
    }finally{
        // The branch's return value is already fixed when this runs; the decode here is a separate
        // call from the one in the CODE_UNKNOWN branch.
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setOwner(String owner) {
    long _t=System.currentTimeMillis();
    try{
        this.owner = owner;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setPath(String path) {
    long _t=System.currentTimeMillis();
    try{
        this.path = path;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setRatio(double ratio) {
    long _t=System.currentTimeMillis();
    try{
        this.ratio = ratio;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setPriority(int priority) {
    long _t=System.currentTimeMillis();
    try{
        this.priority = priority;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setScore(double score) {
    long _t=System.currentTimeMillis();
    try{
        this.score = score;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setSummary(String summary) {
    long _t=System.currentTimeMillis();
    try{
        this.summary = summary;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setAttempts(int attempts) {
    long _t=System.currentTimeMillis();
    try{
        this.attempts = attempts;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public long getEndTime() {
    long _t=System.currentTimeMillis();
    try{
        return endTime;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public double getScore() {
    long _t=System.currentTimeMillis();
    try{
        return score;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/**
 * Accepts any int with no check against the CATEGORY_ constants; classifyStatus writes through
 * this setter, so any check added here would also apply to its writes.
 */
public void setCategory(int category) {
    long _t=System.currentTimeMillis();
    try{
        this.category = category;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public int getRetryLimit() {
    long _t=System.currentTimeMillis();
    try{
        return retryLimit;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public void setDescription(String description) {
    long _t=System.currentTimeMillis();
    try{
        this.description = description;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public int getPriority() {
    long _t=System.currentTimeMillis();
    try{
        return priority;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public void setReason(String reason) {
    long _t=System.currentTimeMillis();
    try{
        this.reason = reason;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setThreshold(double threshold) {
    long _t=System.currentTimeMillis();
    try{
        this.threshold = threshold;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public String getOwner() {
    long _t=System.currentTimeMillis();
    try{
        return owner;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * Returns whatever the last setCategory call stored, e.g. 2 after classifyStatus(500), or 0 if
 * neither has run.
 */
public int getCategory() {
    long _t=System.currentTimeMillis();
    try{
        return category;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public String getMessage() {
    long _t=System.currentTimeMillis();
    try{
        return message;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


// Time from start to expiry, or -1 when no expiry is set
public long getRemainingTime() {
    long _t=System.currentTimeMillis();
    try{
        // The null check must come before the subtraction, because expiresAt - startTime unboxes
        // expiresAt and would throw NullPointerException on null.
        if (expiresAt != null) {
            // Measured from startTime, not the current time: with startTime 1000 and expiresAt
            // 4000 the result is 3000 no matter when it is called, and it goes negative when
            // expiresAt is earlier than startTime.
            return expiresAt - startTime;
        } else {
            // The subtraction also yields -1 when expiresAt is exactly one less than startTime, so
            // a result of -1 alone does not prove expiresAt is null.
            return -1L;
        }
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * Changing startTime shifts both getDuration and getRemainingTime at once, since each subtracts
 * it.
 */
public void setStartTime(long startTime) {
    long _t=System.currentTimeMillis();
    try{
        this.startTime = startTime;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setUrl(String url) {
    long _t=System.currentTimeMillis();
    try{
        this.url = url;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * Accepts null, which then reaches callers of getFlagged unchanged.
 */
public void setFlagged(Boolean flagged) {
    long _t=System.currentTimeMillis();
    try{
        this.flagged = flagged;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setLabel(String label) {
    long _t=System.currentTimeMillis();
    try{
        this.label = label;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setTitle(String title) {
    long _t=System.currentTimeMillis();
    try{
        this.title = title;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/**
 * Subtracts with no check that both times were set: with startTime 1500 and endTime never set it
 * returns -1500, and with neither set it returns 0.
 */
public long getDuration() {
    long _t=System.currentTimeMillis();
    try{
        return endTime - startTime;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setLineNumber(int lineNumber) {
    long _t=System.currentTimeMillis();
    try{
        this.lineNumber = lineNumber;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public int getDepth() {
    long _t=System.currentTimeMillis();
    try{
        return depth;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public void setContentType(String contentType) {
    long _t=System.currentTimeMillis();
    try{
        this.contentType = contentType;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public String getBody() {
    long _t=System.currentTimeMillis();
    try{
        return body;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public double getThreshold() {
    long _t=System.currentTimeMillis();
    try{
        return threshold;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


/**
 * Passing null clears the expiry, after which getRemainingTime returns -1.
 */
public void setExpiresAt(Long expiresAt) {
    long _t=System.currentTimeMillis();
    try{
        this.expiresAt = expiresAt;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public String getEndpoint() {
    long _t=System.currentTimeMillis();
    try{
        return endpoint;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setToken(String token) {
    long _t=System.currentTimeMillis();
    try{
        this.token = token;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}



public void setLevel(int level) {
    long _t=System.currentTimeMillis();
    try{
        this.level = level;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/**
 * Writes only statusCode; use classifyStatus when the category must follow the code.
 */
public void setStatusCode(int statusCode) {
    long _t=System.currentTimeMillis();
    try{
        this.statusCode = statusCode;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public String getContentType() {
    long _t=System.currentTimeMillis();
    try{
        return contentType;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public String getToken() {
    long _t=System.currentTimeMillis();
    try{
        return token;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public boolean isRetryable() {
    long _t=System.currentTimeMillis();
    try{
        return retryable;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}


public String getLabel() {
    long _t=System.currentTimeMillis();
    try{
        return label;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

public void setHost(String host) {
    long _t=System.currentTimeMillis();
    try{
        this.host = host;
    }finally{
        long _d=System.currentTimeMillis()-_t;
        if(_d>1702444587292L){
            System.out.println(_d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
/**
 * Unlike the accessors above, this method and the three after it have no timing wrapper and read
 * or write the field directly.
 */
public String getVAdPosId() {
    return vAdPosId;
}

/**
 * Any string or null is kept as given; no format check is made against the position value.
 */
public void setVAdPosId(String vAdPosId) {
    this.vAdPosId = vAdPosId;
}

public String getCacheTag() {
    return cacheTag;
}

/**
 * Stores the given reference as is, null included; nothing here turns null into an empty string,
 * so keeping the field empty when no loader was used is up to callers.
 */
public void setCacheTag(String cacheTag) {
    this.cacheTag = cacheTag;
}
}
