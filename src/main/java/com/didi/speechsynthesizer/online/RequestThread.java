/*
 * Sends one synthesis POST on a worker thread and turns the reply into an AudioChunk. It posts
 * message 2 with the chunk, or message 3 with an error code and the task id, to the handler that
 * RequestHandler reads. setHandler, setTaskId and setEntity prepare it before a run. sendRequest
 * builds a fresh client and accepts either a JSON body or a multipart body whose first part is
 * JSON and whose second is audio. It maps failures to numeric codes. cancel aborts the request and
 * sets a flag that makes run exit without posting anything.
 */
package com.didi.speechsynthesizer.online;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is not thread safe.
 */
public class RequestThread extends Thread {

    private AudioChunk result;
    private Handler handler;
    private HttpPost request;
    /**
     * Volatile because cancel is called from another thread while run is in progress.
     */
    private volatile boolean cancelled = false;
    /**
     * Holds the last body passed to parseJson, for log messages. It keeps its default when no JSON
     * was parsed.
     */
    private String responseBody = "no response";
    private Integer taskId;
    private Context context;
    private Bundle bundle;
    private StatusListener listener;

    public interface StatusListener{
        void onStatus(int status);
    }

    public RequestThread(Context context,Bundle bundle) {
        super();
        this.context = context;
        this.bundle= bundle;
    }

    /**
     * Takes the boundary parameter of the Content-Type header, or the last one if several elements
     * carry it. For "multipart/mixed; boundary=xyz" it returns "xyz"; with no such parameter it
     * falls back to the fixed default.
     */
    public String parseBoundary(Header contentType) {
        HeaderElement[] headerElements = contentType.getElements();
        String boundary = "--BD**TTS++LIB";
        if (headerElements != null) {
            for (HeaderElement headerElement : headerElements) {
                NameValuePair nameValuePair = headerElement.getParameterByName("boundary");
                if (nameValuePair != null) {
                    boundary = nameValuePair.getValue();
                }
            }
        }
        SpeechLogger.logD("   boundary = " + boundary);
        return boundary;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setTaskId(Integer id) {
        this.taskId = id;
    }

    public void setEntity(HttpEntity entity) {
        // The endpoint can be overridden through the speechsynthesizer.tts.url system property. A
        // new HttpPost is built on each call, so an aborted request is never reused.
        String url = System.getProperty("speechsynthesizer.tts.url", "https://speech.example/tts");
        this.request = new HttpPost(url);
        // This object can be run again, so a new request clears an earlier cancel.
        cancelled = false;
        SpeechLogger.logD(url);
        this.request.setEntity(entity);
    }

    @Override
    public void run() {
        super.run();
        int status = sendRequest();
        // -1: the request was cancelled
        if (status == -1 || cancelled) {
            return;
        }
        if (status == 0) {
            SpeechLogger.logD("request success!");
            sendMessage(2, result);
        } else {
            // Any non-zero status, such as 404 from the server or 3003 for a read timeout, is sent
            // as message 3 with the status in arg1.
            SpeechLogger.logE("request failed!");
            sendMessage(3, status, taskId);
        }
        if(null!=listener){
            listener.onStatus(status);
        }
    }

    private void sendMessage(int msgWhat, Object obj) {
        // Without a handler the result is dropped.
        if (null != this.handler) {
            handler.sendMessage(handler.obtainMessage(msgWhat, obj));
        }
    }

    private void sendMessage(int msgWhat, int arg, Object obj) {
        if (null != this.handler) {
            handler.sendMessage(handler.obtainMessage(msgWhat, arg, 0, obj));
        }
    }

    private int sendRequest() {
        // A new client is made per request and closed in finally, so the early returns inside the
        // try still shut down its connections.
        ProxyHttpClient httpClient = new ProxyHttpClient(context, new NetworkStatus());
        int errorCode;
        try {
            HttpResponse response = httpClient.execute(this.request);
            StatusLine statusLine = response.getStatusLine();
            // Codes 3997, 3998 and 3999 mark a 200 reply that lacks a status line, an entity or a
            // content type.
            if (null == statusLine) {
                SpeechLogger.logE("getStatusLine null");
                return 3997;
            }
            int statusCode = statusLine.getStatusCode();
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                if (null == entity) {
                    SpeechLogger.logE("getEntity null");
                    return 3998;
                }
                Header contentType = entity.getContentType();
                if (null == contentType) {
                    SpeechLogger.logE("getContentType null");
                    return 3999;
                }
                // A JSON content type, with or without parameters such as a charset, takes the JSON
                // path.
                if (contentType.getValue().startsWith("application/json")){
                    String body = EntityUtils.toString(entity, "utf-8");
                    this.result = parseJson(body);
                    SpeechLogger.logD("get response with errorcode: " + responseBody);
                } else{
                    byte[] responseMultiPartData = EntityUtils.toByteArray(entity);
                    String boundary = parseBoundary(contentType);
                    this.result = parseMultipart(responseMultiPartData, boundary);
                    SpeechLogger.logD("get response with audio: " + responseBody);
                }
                // A chunk with a non-zero errNo and no audio still counts as success here, because
                // RequestHandler reports that server error.
                if (result == null) {
                    SpeechLogger.logE("get bad response: " + responseBody);
                    return 3500;
                } else if (result.errNo == 0 && result.audioData == null) {
                    SpeechLogger.logE("get bad response, please check server response");
                    return 3500;
                }
                return 0;
            } else {
                // Non-200 statuses are returned unchanged as the error code.
                return statusCode;
            }
        } catch (ConnectTimeoutException e) {
            // Both timeout exceptions are subclasses of IOException, so they must be caught first.
            // Aborting a cancelled request surfaces as one of these exceptions, and the flag turns
            // it into -1.
            if (cancelled) {
                return -1;
            }
            SpeechLogger.logE("ConnectTimeoutException");
            errorCode = 3002;
        } catch (SocketTimeoutException e) {
            if (cancelled) {
                return -1;
            }
            SpeechLogger.logE("SocketTimeoutException");
            errorCode = 3003;
        } catch (IOException e) {
            if (cancelled) {
                return -1;
            }
            SpeechLogger.logE("IOException type: " + e.getClass());
            // A general I/O failure becomes 3004 when the network is down and 3001 otherwise.
            if (NetworkStatus.isAvailable(context)) {
                errorCode = 3001;
            } else {
                errorCode = 3004;
            }
        } catch (JSONException e) {
            SpeechLogger.logE("get bad response, expect json, get: " + responseBody);
            // Malformed JSON or a missing required field gives 3500, the same code as an unusable
            // body.
            errorCode = 3500;
        } catch (Exception e) {
            // Anything else, including a NumberFormatException from a non-numeric err_no, becomes
            // 3001.
            errorCode = 3001;
        } finally {
            httpClient.close();
        }
        return errorCode;
    }

    public void cancel() {
        // The flag is set before abort, so the exception that abort causes in sendRequest is
        // already seen as a cancel.
        cancelled = true;
        if (request != null) {
            request.abort();
        }
    }

    private AudioChunk parseMultipart(byte[] dataSrc,
                                      String boundary) throws JSONException, UnsupportedEncodingException {
        // The body is split on "--" plus the boundary. Bytes between the first and second markers
        // are parsed as JSON, and bytes between the second and a third marker, if one exists,
        // become the audio. With only two markers, as in "--B{json}--B", audioData stays null,
        // which sendRequest reports as 3500.
        byte[] boundaryData = ("--" + boundary).getBytes("utf-8");
        int firstSeparatorMarker = ServerCommonUtility.indexOf(dataSrc, boundaryData, 0);
        // A missing first or second marker returns null, which sendRequest also reports as 3500.
        if (firstSeparatorMarker < 0) {
            SpeechLogger.logE("firstSeparatorMarker ＝ " + firstSeparatorMarker);
            SpeechLogger.logE("responseData ＝ " + new String(dataSrc));
            SpeechLogger.logE("boundary ＝ " + new String(boundary));
            return null;
        }
        int secondSeparatorMarker = ServerCommonUtility.indexOf(dataSrc, boundaryData,
                firstSeparatorMarker + boundaryData.length);
        if (secondSeparatorMarker < 0) {
            SpeechLogger.logE("secondSeparatorMarker ＝ " + secondSeparatorMarker);
            SpeechLogger.logE("responseData ＝ " + new String(dataSrc));
            SpeechLogger.logE("boundary ＝ " + new String(boundary));
            return null;
        }
        // get json of part 1
        byte[] jsonData = ServerCommonUtility.copyBytesOfRange(dataSrc,
                firstSeparatorMarker + boundaryData.length,
                secondSeparatorMarker);
        String json = new String(jsonData, "utf-8");
        AudioChunk response = parseJson(json);
        // get audio of part 2, if necessary
        int thirdSeparatorMarker = ServerCommonUtility.indexOf(dataSrc, boundaryData,
                secondSeparatorMarker + boundaryData.length);
        if (thirdSeparatorMarker >= 0) {
            byte[] audioData = ServerCommonUtility.copyBytesOfRange(dataSrc,
                    secondSeparatorMarker + boundaryData.length,
                    thirdSeparatorMarker);
            response.audioData = audioData;
        }
        return response;
    }


    private AudioChunk parseJson(String body) throws JSONException {
        // Stored before parsing, so the logs show the raw body even when parsing fails.
        responseBody = body;
        AudioChunk response = new AudioChunk();
        JSONObject json = new JSONObject(body);

        // err_no is read as a string and parsed, so a non-numeric value throws
        // NumberFormatException instead of JSONException.
        int errNo = Integer.parseInt(json.getString("err_no"));
        // An error reply must carry err_msg. A success reply must carry sn and idx, while percent
        // defaults to 0, and a value of 0 or less only logs a warning.
        if (errNo != 0) {
            response.errNo = json.getInt("err_no");
            response.errMsg = json.getString("err_msg");
        } else {
            response.errNo = json.getInt("err_no");
            response.sn = json.getString("sn");
            response.idx = json.getInt("idx");
            response.percent = json.optInt("percent", 0);
            if (response.percent <= 0) {
                SpeechLogger.logW("server progress may be wrong: 0");
            }
        }
        return response;
    }
}
