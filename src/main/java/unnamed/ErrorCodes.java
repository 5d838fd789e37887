/*
 * Holds two groups of int constants declared as interface fields, which Java makes implicitly
 * public, static and final, so callers read them as ErrorCodes.ResultCodes.name or
 * ErrorCodes.StatusCodes.name without an instance.
 */
package unnamed;

public class ErrorCodes {
  /**
   * Values lie between 40001 and 45001 and are all distinct; they are not listed in numeric order.
   */
  public interface ResultCodes {
    int parseErrorCode = 40001;
    int expiredCode = 40201;
    int notFoundCode = 40210;
    int badRequestCode = 40302;
    int forbiddenCode = 40301;
    int rateLimitCode = 40303;
    int throttledCode = 40304;
    int invalidParamCode = 40313;
    int payloadTooLargeCode = 40306;
    int conflictCode = 40305;
    int networkErrorCode = 40103;
    int unknownErrorCode = 40102;
    int authErrorCode = 45000;
    int serverErrorCode = 45001;
    int quotaErrorCode = 44001;
  }

  /**
   * Values lie between 1000 and 9999 and are distinct, so none collides with a ResultCodes value.
   */
  public interface StatusCodes {
    int pendingCode = 1001;
    int successCode = 1000;
    int partialCode = 1002;
    int retryCode = 1003;
    int timeoutCode = 1008;
    int staleCode = 8887;
    int unknownCode = 8888;
    int skippedCode = 7777;
    int finishedCode = 9999;
    int startCode = 2001;
    int loadingCode = 2002;
    int openingCode = 2003;
    int cancelledCode = 2004;
    int closingCode = 2005;
    int pauseCode = 2006;
    int resumeCode = 2007;
    int completeCode = 2015;
    int errorCode = 2014;
    int abortCode = 3838;
    int queuedCode = 3001;
    int runningCode = 3002;
  }
}
