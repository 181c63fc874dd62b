/*
 * Passes each captured frame through the registered processors in order, applies the capture's
 * frame adaptation parameters to the result and hands it to the sink given to setSink. Capturer
 * start and stop events go to every registered processor. The list is a CopyOnWriteArrayList, so
 * processors can be added or removed while a frame is being iterated; a loop in progress keeps the
 * snapshot it started with.
 */
package org.dalsano.webrtc.sdk.video;

import com.baijiayun.VideoFrame;
import com.baijiayun.VideoProcessor;
import com.baijiayun.VideoSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultVideoProcessor implements VideoProcessor {
    private VideoSink srcSink;
    /**
     * Order of insertion is the order in which processors see each frame.
     */
    private List<VloudVideoProcessor> processors =  new CopyOnWriteArrayList<>();

    public void addProcessor(VloudVideoProcessor processor){
        processors.add(processor);
    }

    public void removeProcessor(VloudVideoProcessor processor){
        processors.remove(processor);
    }

    public void clearProcessor(){
        processors.clear();
    }

    @Override
    public void setSink(VideoSink videoSink) {
        srcSink = videoSink;
    }

    @Override
    public void onCapturerStarted(boolean success) {
        for(VloudVideoProcessor processor : processors){
            processor.onCapturerStarted(success);
        }
    }

    @Override
    public void onCapturerStopped() {
        for(VloudVideoProcessor processor : processors){
            processor.onCapturerStopped();
        }
    }

    @Override
    public void onFrameCaptured(VideoFrame videoFrame, FrameAdaptationParameters frameAdaptationParameters) {
        // Starts from the caller's frame, which this method never releases because the caller owns
        // it.
        VideoFrame processedFrame = videoFrame;
        for(VloudVideoProcessor processor : processors){
            VideoFrame nextFrame = processor.ProcessorVideoFrame(processedFrame);
            // Releases the previous processor's output once the next one replaces it, unless it is
            // the caller's frame or the same object returned again; e.g. A returns F1 and B
            // returns F2, so F1 is released here.
            if(processedFrame != videoFrame && processedFrame != nextFrame && processedFrame != null){
                processedFrame.release();
            }
            processedFrame = nextFrame;
        }
        // When adaptation yields null, nothing reaches the sink for this frame.
        VideoFrame videoInput = VideoProcessor.applyFrameAdaptationParameters(processedFrame, frameAdaptationParameters);
        if(videoInput != null){
            onFrameCaptured(videoInput,true);
            videoInput.release();
        }
        // The last processor's output, if it is a new frame, is released after the adapted copy
        // has been delivered and released.
        if(processedFrame != videoFrame && processedFrame != null){
            processedFrame.release();
        }
    }

    @Override
    public void onFrameCaptured(VideoFrame videoFrame, boolean updateScreen) {
        // Without a sink the frame is dropped.
        if(srcSink != null){
            srcSink.onFrame(videoFrame);
        }
    }
}
