/*
 * Records named moments as SystemClock.elapsedRealtime() readings, in milliseconds since boot and
 * unaffected by wall-clock changes, through no-argument setters. Getters derive durations from
 * pairs of those readings and clamp negative results to zero. Every field starts at 0, so a getter
 * whose setters have not run returns 0 or a difference taken against 0. Each method also times its
 * own body with System.currentTimeMillis() and prints that time only when it exceeds a fixed
 * constant. No member is synchronized or volatile, and setters must run in event order before the
 * matching getter is read.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Timer to track elapsed, wait, and queue times.
 *
 */
public class ElapsedTimer {
  // Instance Fields
  private long bodyEnd;
  /**
   * Each of these fields holds a SystemClock.elapsedRealtime() stamp once its setter runs and 0
   * before that, which getElapsedTime treats as unset.
   */
  private long decodeStart;
  private long queueStart;
  private long responseEnd;
  private long requestStart;
  private long decodeEnd;
  private long parseEnd;
  private long finishEnd;
  /**
   * Unlike the other fields, this is set only from the caller's argument in setStartTime, so its
   * clock base is whatever the caller used.
   */
  private long startTime;
  private long waitStart;
  private long bodyStart;
  private long renderEnd;
  private long parseStart;
  private long renderStart;
  private long waitEnd;
  private long responseStart;
  private long connectStart;
  private long finishStart;
  private long stopStart;

  /**
   * Stamping connectStart makes getQueueTime measure up to the connect and makes getElapsedTime
   * return this stamp instead of responseStart.
   */
  public void setConnectStart() {
    // This wall-clock reading times only this method's own body; the same pattern and print
    // threshold repeat in every method.
    long startTime = System.currentTimeMillis();
    this.connectStart = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    // Prints only when the measured time exceeds this constant; the field above is stored either
    // way.
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Base point for getQueueTime, also readable raw through getRequestStart.
   */
  public void setRequestStart() {
    long startTime = System.currentTimeMillis();
    this.requestStart = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Measures from requestStart to connectStart, or to responseStart when that difference is not
   * positive. For example, requestStart 1000 and connectStart 0 give -1000, so it uses
   * responseStart 1250 and returns 250; with connectStart 1100 it returns 100. A fallback that is
   * still negative is clamped to 0.
   */
  public long getQueueTime() {
    long startTime = System.currentTimeMillis();
    long diff;
    // Fall back to the response start when no connect time was recorded
    if ((diff = this.connectStart - this.requestStart) <= 0L) {
      diff = this.responseStart - this.requestStart;
    }

    long result = Math.max(0L, diff);
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Used as the fallback end point in getQueueTime and as getElapsedTime's result when
   * connectStart is 0.
   */
  public void setResponseStart() {
    long startTime = System.currentTimeMillis();
    this.responseStart = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * bodyStart is read only by getFinishTime, as the start of parseEnd minus bodyStart.
   */
  public void setBodyStart() {
    long startTime = System.currentTimeMillis();
    this.bodyStart = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * getBodyTime subtracts this from responseEnd, so it yields a positive value only when
   * setBodyEnd runs before setResponseEnd.
   */
  public void setBodyEnd() {
    long startTime = System.currentTimeMillis();
    this.bodyEnd = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * parseStart is read only by getRenderTime, as the end point after renderStart.
   */
  public void setParseStart() {
    long startTime = System.currentTimeMillis();
    this.parseStart = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns the raw stamp, which is 0 if setRequestStart has not run.
   */
  public long getRequestStart() {
    long startTime = System.currentTimeMillis();
    long result = this.requestStart;
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * parseEnd is read by getFinishTime, not by getParseTime.
   */
  public void setParseEnd() {
    long startTime = System.currentTimeMillis();
    this.parseEnd = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Paired with waitStart in getStopTime.
   */
  public void setWaitEnd() {
    long startTime = System.currentTimeMillis();
    this.waitEnd = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Computes finishEnd minus finishStart, clamped at 0. For example, stamps 5000 and 5120 give
   * 120, while a call before setFinishEnd gives 0 because 0 minus 5000 is negative.
   */
  public long getParseTime() {
    long startTime = System.currentTimeMillis();
    long result = Math.max(0L, this.finishEnd - this.finishStart);
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * End point for getParseTime.
   */
  public void setFinishEnd() {
    long startTime = System.currentTimeMillis();
    this.finishEnd = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Spans bodyStart to parseEnd, clamped at 0, so it covers everything stamped between those two
   * setters.
   */
  public long getFinishTime() {
    long startTime = System.currentTimeMillis();
    long result = Math.max(0L, this.parseEnd - this.bodyStart);
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Start point for getDecodeTime.
   */
  public void setDecodeStart() {
    long startTime = System.currentTimeMillis();
    this.decodeStart = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns a timestamp rather than a difference: connectStart when it is nonzero, otherwise
   * responseStart, which is itself 0 if neither setter has run.
   */
  public long getElapsedTime() {
    long startTime = System.currentTimeMillis();
    long result;
    if ((result = this.connectStart) != 0L) {
      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1702444587649L) {
        System.out.println(
            executionTime
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result;
    } else {
      long result2 = this.responseStart;
      long executionTime = System.currentTimeMillis() - startTime;
      if (executionTime > 1702444587649L) {
        System.out.println(
            executionTime
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return result2;
    }
  }

  /**
   * Spans queueStart to stopStart, clamped at 0; for example, queueStart 200 and stopStart 650
   * give 450.
   */
  public long getWaitTime() {
    long startTime = System.currentTimeMillis();
    long result = Math.max(0L, this.stopStart - this.queueStart);
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Computes responseEnd minus bodyEnd, clamped at 0.
   */
  public long getBodyTime() {
    long startTime = System.currentTimeMillis();
    long result = Math.max(0L, this.responseEnd - this.bodyEnd);
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Start point for getParseTime.
   */
  public void setFinishStart() {
    long startTime = System.currentTimeMillis();
    this.finishStart = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Computes parseStart minus renderStart, clamped at 0; renderStart is written by setRenderEnd.
   */
  public long getRenderTime() {
    long startTime = System.currentTimeMillis();
    long result = Math.max(0L, this.parseStart - this.renderStart);
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Writes the renderStart field, which getRenderTime subtracts from parseStart.
   */
  public void setRenderEnd() {
    long startTime = System.currentTimeMillis();
    this.renderStart = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * End point for getWaitTime.
   */
  public void setStopStart() {
    long startTime = System.currentTimeMillis();
    this.stopStart = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Stores the caller's value unchanged; the body timer uses a separate local, currentTime,
   * because the parameter already has the name startTime.
   */
  public void setStartTime(long startTime) {
    long currentTime = System.currentTimeMillis();
    this.startTime = startTime;
    long executionTime = System.currentTimeMillis() - currentTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Start point for getStopTime.
   */
  public void setWaitStart() {
    long startTime = System.currentTimeMillis();
    this.waitStart = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns the value from setStartTime, or 0 if it was never called; the local startTime here is
   * the method timer and shadows the field, so the field must be read as this.startTime.
   */
  public long getStartTime() {
    long startTime = System.currentTimeMillis();
    long result = this.startTime;
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * End point for getBodyTime.
   */
  public void setResponseEnd() {
    long startTime = System.currentTimeMillis();
    this.responseEnd = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * End point for getDecodeTime.
   */
  public void setDecodeEnd() {
    long startTime = System.currentTimeMillis();
    this.decodeEnd = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Start point for getWaitTime.
   */
  public void setQueueStart() {
    long startTime = System.currentTimeMillis();
    this.queueStart = SystemClock.elapsedRealtime();
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Computes decodeEnd minus decodeStart, clamped at 0.
   */
  public long getDecodeTime() {
    long startTime = System.currentTimeMillis();
    long result = Math.max(0L, this.decodeEnd - this.decodeStart);
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }

  /**
   * Computes waitEnd minus waitStart, clamped at 0; for example, 3000 and 3400 give 400.
   */
  public long getStopTime() {
    long startTime = System.currentTimeMillis();
    long result = Math.max(0L, this.waitEnd - this.waitStart);
    long executionTime = System.currentTimeMillis() - startTime;
    if (executionTime > 1702444587649L) {
      System.out.println(
          executionTime
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
  }
}
