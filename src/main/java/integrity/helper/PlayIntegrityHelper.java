/*
 * Turns an asynchronous integrity-token request into a blocking call by doing the work on a
 * dedicated HandlerThread. The caller waits on a latch that starts at one, and handleMessage
 * stores an outcome and then releases it. fetchResult posts a starting task and waits. Message
 * code 1 carries the object used to request a token, and its success and failure return through
 * two MessageForwarders as codes 3 and 4. Codes 2 and 4 become a JSON-described error result, 3
 * stores the token and 5 stores null, each followed by countDown.
 */
package integrity.helper;

import app.media.EventLogger;

import app.fetch.ErrorCodes;
import app.fetch.ErrorHandler;

import app.playback.ErrorDetails;
import app.playback.ErrorMessage;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import d4.l_2;
import d4.p_2;

import f4.j;
import f4.y_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import common.Constants;

public final class PlayIntegrityHelper implements Handler.Callback {

    public final EventLogger config;
    /**
     * Bound to the looper of the thread started in the constructor, so messages are handled there
     * one at a time, never on the thread calling fetchResult.
     */
    public final Handler handler;
    public final CountDownLatch latch;
    /**
     * Written on the handler thread before countDown and read after await; the latch orders the
     * two, so the waiting caller sees the write.
     */
    public IntegrityResult result;

    public PlayIntegrityHelper(EventLogger config) {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        this.latch = countDownLatch;
        this.result = null;
        this.config = config;
        HandlerThread handlerThread = new HandlerThread("PlayIntegrityHelperBackgroundThread");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
    }

    /**
     * Puts the details into JSON under the keys name, errorCode, url, desc and isMuted. If any put
     * throws, the partly filled object is replaced by an empty one, so the result carries "{}".
     * The result has a null token and the flag true, where the success path passes false.
     */
    public final IntegrityResult buildErrorResult(ErrorMessage errorMessage) {
        String str = (String) this.config.cloudProject;
        ErrorDetails errorDetails = errorMessage.details;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("name", errorDetails.category);
            jSONObject.put("errorCode", errorDetails.code);
            jSONObject.put("url", errorDetails.detail);
            jSONObject.put("desc", errorDetails.stackTrace);
            jSONObject.put("isMuted", errorDetails.silent);
        } catch (JSONException unused) {
            jSONObject = new JSONObject();
        }
        return new IntegrityResult(errorMessage.code, null, str, jSONObject.toString(), true);
    }

    // Blocks until the background thread has delivered a result
    public final IntegrityResult fetchResult() {
        // A non-zero answer skips the background thread and returns error 1271 at once, without
        // waiting on the latch.
        if (f3.e_2.d.b((Context) this.config.context, f3.f_2.a_3) == 0) {
            try {
                this.handler.post(new ErrorHandler(this, 8));
                this.latch.await();
            } catch (InterruptedException e) {
                // An interrupted wait is only formatted as a stack trace and not rethrown, so the
                // method returns whatever result is set, possibly null.
                Log.getStackTraceString(e);
                char[] cArr = Constants.CHARS;
            }
            return this.result;
        }
        ErrorDetails errorDetails = new ErrorDetails(-1, "PlayIntegrity", null, "not available");
        return buildErrorResult(new ErrorMessage(1271, ErrorCodes.getErrorMessage(1271), errorDetails));
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = message.what;
        EventLogger config = this.config;
        // Code 1 starts the request. Codes 2 and 4 share the error branch below, 3 and 5 finish
        // directly, and any other code returns without releasing the latch.
        if (i != 1) {
            CountDownLatch countDownLatch = this.latch;
            if (i != 2) {
                if (i == 3) {
                    String token = (String) message.obj;
                    this.result = new IntegrityResult(-1, token, (String) config.cloudProject, null, false);
                    countDownLatch.countDown();
                    return true;
                }
                if (i != 4) {
                    if (i != 5) {
                        return true;
                    }
                    this.result = null;
                    countDownLatch.countDown();
                    return true;
                }
            }
            Exception exc = (Exception) message.obj;
            Log.getStackTraceString(exc);
            char[] cArr = Constants.CHARS;
            String stackTraceString;
            int statusCode;
            // Only a g3.d_2 supplies a status code, read from its s.s and prefixed to the trace as
            // "Code N, ". Any other exception gets Integer.MIN_VALUE as a marker, which maps to
            // 1270.
            if (exc instanceof g3.d_2) {
                g3.d_2 apiException = (g3.d_2) exc;
                stackTraceString = "Code " + apiException.s.s + ", " + Log.getStackTraceString(exc);
                statusCode = apiException.s.s;
            } else {
                stackTraceString = Log.getStackTraceString(exc);
                statusCode = Integer.MIN_VALUE;
            }
            // Maps the Play Integrity status code to an error code
            int i2;
            // For example, status -12 gives 1313 and -1 gives 1302, while a status not listed,
            // such as -4, falls through to 1301.
            if (statusCode == Integer.MIN_VALUE) {
                i2 = 1270;
            } else if (statusCode == -100) {
                i2 = 1317;
            } else if (statusCode == -12) {
                i2 = 1313;
            } else if (statusCode == -19) {
                i2 = 1320;
            } else if (statusCode == -18) {
                i2 = 1318;
            } else if (statusCode == -17) {
                i2 = 1312;
            } else if (statusCode == -16) {
                i2 = 1319;
            } else if (statusCode == -15) {
                i2 = 1316;
            } else if (statusCode == -14) {
                i2 = 1315;
            } else if (statusCode == -9) {
                i2 = 1310;
            } else if (statusCode == -8) {
                i2 = 1309;
            } else if (statusCode == -7) {
                i2 = 1308;
            } else if (statusCode == -6) {
                i2 = 1307;
            } else if (statusCode == -5) {
                i2 = 1306;
            } else if (statusCode == -3) {
                i2 = 1304;
            } else if (statusCode == -2) {
                i2 = 1303;
            } else if (statusCode != -1) {
                i2 = 1301;
            } else {
                i2 = 1302;
            }
            ErrorDetails errorDetails = new ErrorDetails(statusCode, "PlayIntegrity", null, stackTraceString, false);
            ErrorMessage errorMessage = new ErrorMessage(i2, ErrorCodes.getErrorMessage(i2), errorDetails);
            // Clears the result field on the TrackInfo for this context, the same field that
            // TaskAdapter's callbacks set, before publishing the error.
            TrackInfo.getInstance((Context) config.context).result = null;
            this.result = buildErrorResult(errorMessage);
            countDownLatch.countDown();
        } else {
            l_2 tokenResult = (l_2) message.obj;
            String str = (String) config.integrityToken;
            // Keeps only the second dot-separated segment, so "a.b" becomes "b"; a string without
            // a dot is used whole.
            if (Constants.hasDotSeparator(str)) {
                str = str.split("\\.")[1];
            }
            int optOutValue = j.u;
            f4.l_2 verdictOptOut = f4.l_2.y;
            if (verdictOptOut == null) {
                throw new NullPointerException("Null verdictOptOut");
            }
            p_2 tokenRequestOptions = new p_2(str, verdictOptOut);
            long longValue = tokenResult.c;
            Object[] args = {longValue};
            d4.i_2 integrityService = tokenResult.a.a;
            integrityService.a.b("requestExpressIntegrityToken(%s)", args);
            A3.f_2 taskCompletionSource = new A3.f_2();
            d4.f_2 tokenTask = new d4.f_2(integrityService, taskCompletionSource, tokenRequestOptions, tokenResult.b, longValue, taskCompletionSource);
            f4.c_2 serviceExecutor = integrityService.e;
            y_2 executionTask = new y_2(serviceExecutor, taskCompletionSource, taskCompletionSource, tokenTask);
            // The task runs on the service executor's handler rather than this thread, so this
            // branch returns before any outcome exists and does not release the latch itself.
            serviceExecutor.a().post(executionTask);
            // Kind 0 is the success listener and sends code 3 with the string token. Kind 1 is
            // added as the failure listener on A3.g_2.a and sends code 4.
            MessageForwarder messageForwarder = new MessageForwarder(this, 0);
            A3.m_2 taskSource = taskCompletionSource.a;
            taskSource.b(messageForwarder);
            MessageForwarder messageForwarder2 = new MessageForwarder(this, 1);
            A3.l_2 executor = A3.g_2.a;
            taskSource.b.h(new A3.i_2((Executor) executor, (A3.c_2) messageForwarder2));
            taskSource.j();
        }
        return true;
    }
}
