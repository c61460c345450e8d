/*
 * Runs one MediaRecorder session per touch gesture. ACTION_DOWN opens the recorder and schedules
 * mMaxReached, and ACTION_MOVE only flips mCancel and the label. ACTION_UP, ACTION_CANCEL or the
 * timer end in finishRecord, which stops and releases the recorder and then deletes or reports the
 * file. A null mRecorder means no session is open, so a finish without a working start only resets
 * the label.
 */
package com.fenrirex.tanma.custom;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.fenrirex.tanma.utils.ToastUtils;

import java.io.File;

/**
 * Hold-to-talk button. Pressing starts recording into the app cache; releasing ends it and hands
 * the file and its length in seconds to OnFinishedRecordListener. A record under one second, or
 * one ended by sliding the finger up off the button, is dropped. Recording stops by itself at
 * 60 s.
 */
public class RecordButton extends AppCompatButton {

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    /**
     * Compared with whole seconds truncated from milliseconds, so a press of 999 ms counts as 0
     * and is dropped.
     */
    private static final int MIN_SECONDS = 1;
    private static final int MAX_MILLIS = 60 * 1000;
    /**
     * In pixels; getY is relative to this view, so the finger must be more than 100 px above its
     * top edge.
     */
    private static final int CANCEL_DISTANCE = 100;

    private OnFinishedRecordListener mListener;
    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;
    private boolean mCancel;

    /**
     * Ends the recording as kept rather than cancelled; the finger's later ACTION_UP then finds
     * mRecorder null and does nothing more.
     */
    private final Runnable mMaxReached = new Runnable() {
        @Override
        public void run() {
            finishRecord(false);
        }
    };

    public RecordButton(Context context) {
        super(context);
        setText("按住 说话");
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCancel = false;
                startRecord();
                setText("松开 结束");
                // Consuming ACTION_DOWN is what makes the view receive the MOVE and UP events of
                // the same gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean cancel = event.getY() < -CANCEL_DISTANCE;
                // The label is set only when the flag changes, not on every move event.
                if (cancel != mCancel) {
                    mCancel = cancel;
                    setText(cancel ? "松开手指，取消发送" : "松开 结束");
                }
                return true;
            case MotionEvent.ACTION_UP:
                finishRecord(mCancel);
                return true;
            // A gesture taken over by a parent arrives as ACTION_CANCEL and is always discarded,
            // whatever mCancel holds.
            case MotionEvent.ACTION_CANCEL:
                finishRecord(true);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecord() {
        mFilePath = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        mStartTime = System.currentTimeMillis();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            postDelayed(mMaxReached, MAX_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure mRecorder is null again, so the matching finishRecord returns early
            // and no file is reported.
            releaseRecorder();
        }
    }

    private void finishRecord(boolean cancel) {
        removeCallbacks(mMaxReached);
        setText("按住 说话");
        if (mRecorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws when no valid data was captured, as after a very quick
            // tap; that case is treated as a cancel so the file is deleted.
            mRecorder.stop();
        } catch (Exception e) {
            cancel = true;
        }
        releaseRecorder();
        // Integer division truncates: 1999 ms gives 1 s, and the 60000 ms timer limit gives 60.
        int seconds = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        File file = new File(mFilePath);
        if (cancel) {
            file.delete();
            return;
        }
        if (seconds < MIN_SECONDS) {
            file.delete();
            ToastUtils.showShortToast("录音时间太短");
            return;
        }
        if (mListener != null) {
            mListener.onFinishedRecord(mFilePath, seconds);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }
}
