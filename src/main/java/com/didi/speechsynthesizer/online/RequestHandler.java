/*
 * Runs on the session's looper and drives chunked online synthesis. Message 1 picks the next chunk
 * index, builds its request entity and hands the session's RequestThread to the shared executor.
 * Messages 2 and 3, posted by that thread, deliver a parsed AudioChunk or an error code. Results
 * go to the task and errors to the synthesizer's callback, while pendingIds tracks the indexes
 * that have a request in flight.
 */
package com.didi.speechsynthesizer.online;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.HttpEntity;

class RequestHandler extends Handler {
    final OnlineSynthesizer.Session session;
    RequestHandler(OnlineSynthesizer.Session session,Looper looper) {
        super(looper);
        this.session = session;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // request succeeded
            case 2:
                AudioChunk response = (AudioChunk) msg.obj;
                // The serial number is stored even for an error reply. A non-zero err_no is
                // reported offset by SERVER_ERROR_START and is not added as a chunk.
                session.synthesizer.task.setSn(response.sn);
                if (response.errNo != 0) {
                    session.synthesizer.callback.onError(session.synthesizer.task,
                            SpeechConstants.SERVER_ERROR_START + response.errNo, session.synthesizer.text);//server error

                    SpeechLogger.logI("get response, err_no: " + response.errNo
                            + ", error_msg: " + response.errMsg);
                } else {
                    // The sign of idx marks the end, so only its magnitude is removed. For idx -3,
                    // 3 is removed and percent is set to the full text length, so progress reaches
                    // the end.
                    session.synthesizer.pendingIds.remove(Math.abs(response.idx));
                    if (response.idx < 0) {// -1 indicates end
                        response.percent = session.synthesizer.text.length();
                    }
                    session.synthesizer.task.addChunk(response);
                    SpeechLogger.logI("get response, sn: " + response.sn + ", idx: " + response.idx
                            + ", err_no: " + response.errNo);
                }
                break;
            // request failed
            case 3:
                // obj is the task id and arg1 the code set by RequestThread, which is either an
                // HTTP status or a 3xxx code.
                session.synthesizer.pendingIds.remove(msg.obj);
                session.synthesizer.callback.onError(session.synthesizer.task,
                        msg.arg1, session.synthesizer.text);
                break;
            // start the next request
            case 1:
                Integer id = session.synthesizer.task.nextIndex(session.synthesizer.pendingIds);
                HttpEntity entity = session.synthesizer.buildEntity(id, session.synthesizer.task.getParams());
                if (entity != null) {
                    // The session reuses one RequestThread, so its id and entity are replaced
                    // here. setEntity also clears an earlier cancel.
                    session.requestThread.setTaskId(id);
                    session.requestThread.setEntity(entity);
                    /*
                        Here is logic corner case, if net change to UNAVAILABLE, we will not connect.
                        Let it failed.
                     */
                    if (!ServerCommonUtility.isNetworkConnected(session.synthesizer.context)) {
                        // Without a network the request is not sent and the id is not added to
                        // pendingIds, so no reply message arrives for it.
                        session.synthesizer.callback.onError(session.synthesizer.task, 3004,
                                session.synthesizer.text);
                    } else {
                        // Adding the id after starting the thread still keeps the order: the
                        // thread's reply is queued on this looper and handled only after this
                        // message returns.
                        OnlineSynthesizer.requestExecutor.execute(session.requestThread);
                        session.synthesizer.requestThreads.add(session.requestThread); //save RequestThread data
                        session.synthesizer.pendingIds.add(id);
                    }
                }
                break;
        }
    }
}
