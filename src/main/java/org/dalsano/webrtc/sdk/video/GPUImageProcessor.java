/*
 * Runs an optional caller-supplied frame hook and then, when beauty processing is enabled, draws
 * texture-backed frames through a GPU filter group (an OES input filter followed by a beautify
 * filter) into an offscreen framebuffer, returning that texture as a new RGB frame. The beauty
 * observer callbacks switch enableVpp and push levels into the beautify filter. Capturer start
 * builds the filter group lazily and capturer stop frees the GL resources, so they exist only
 * between those events. startLock makes stop() wait for any frame being drawn, and stop() also
 * disables processing and drops the handler and converter.
 */
package org.dalsano.webrtc.sdk.video;

import android.opengl.GLES20;
import android.os.Handler;

import com.baijiayun.RendererCommon;
import com.baijiayun.TextureBufferImpl;
import com.baijiayun.VideoFrame;
import com.baijiayun.YuvConverter;
import com.baijiayun.gpuimage.FrameBuffer;
import com.baijiayun.gpuimage.GPUImageAntiqueFilter;
import com.baijiayun.gpuimage.GPUImageBeautifyFilter;
import com.baijiayun.gpuimage.GPUImageFilterGroup;
import com.baijiayun.gpuimage.GPUImageGrayscaleFilter;
import com.baijiayun.gpuimage.GPUImageOesInputFilter;
import com.baijiayun.gpuimage.OpenGlUtils;
import com.baijiayun.gpuimage.TextureRotationUtil;
import com.baijiayun.utils.LogUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.dalsano.webrtc.sdk.VloudClient;

/**
 * VideoFrame美颜处理
 */
public class GPUImageProcessor implements VloudVideoProcessor,IBeautyObserver {
    private final static String TAG = "GPUImageProcessor";
    /**
     * Read once without the lock as a cheap check, then again under startLock.
     */
    private boolean enableVpp;
    private final Object startLock = new Object();
    private IVideoFrameListener videoFrameListener;
    /**
     * Passed to every output texture buffer; set to null by stop().
     */
    private Handler toI420Handler;
    private YuvConverter yuvConverter;

    /**
     * Sized to the last frame seen and recreated whenever the frame size changes.
     */
    private FrameBuffer frameBuffer;
    /**
     * Vertex and texture coordinates are held in direct, native-order float buffers so they can be
     * passed to GL draw calls.
     */
    private final FloatBuffer cubeBuffer;
    private final FloatBuffer textureBuffer;
    private GPUImageFilterGroup gpuImageGroup;
    private GPUImageOesInputFilter oesInputFilter;
    private GPUImageGrayscaleFilter grayscaleFilter;
    private GPUImageAntiqueFilter antiqueFilter;
    private GPUImageBeautifyFilter beautifyFilter;

    private boolean isInit;             //是否初始化
    /**
     * Zero after release, so the first frame afterwards always counts as a size change and gets a
     * new framebuffer.
     */
    private int frameWidth;
    private int frameHeight;

    public GPUImageProcessor(Handler toI420Handler){
        this.toI420Handler = toI420Handler;
        // Four bytes per float; the position is reset to 0 so that reading starts at the first
        // coordinate.
        this.cubeBuffer = ByteBuffer.allocateDirect(OpenGlUtils.CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) this.cubeBuffer.put(OpenGlUtils.CUBE)).position(0);
        this.textureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) this.textureBuffer.put(TextureRotationUtil.TEXTURE_NO_ROTATION)).position(0);

        this.yuvConverter = new YuvConverter();
        init();
    }

    public YuvConverter getYuvConverter(){
        return yuvConverter;
    }

    public void setVideoFrameListener(IVideoFrameListener listener){
        videoFrameListener = listener;
    }

    /**
     * Returns null when the filter group has been released, so callers may receive null instead of
     * a frame.
     */
    private VideoFrame processTextureFrame(VideoFrame videoFrame){
        if(gpuImageGroup == null){
            return null;
        }

        TextureBufferImpl frameTextureBuf = (TextureBufferImpl) videoFrame.getBuffer();
        // E.g. a switch from 640x480 to 1280x720 resizes the filter output and replaces the
        // framebuffer before drawing.
        if(frameWidth != frameTextureBuf.getWidth() || frameHeight != frameTextureBuf.getHeight()){
            frameWidth =  frameTextureBuf.getWidth();
            frameHeight =  frameTextureBuf.getHeight();
            gpuImageGroup.onOutputSizeChanged(frameWidth,frameHeight);

            if(frameBuffer != null){
                frameBuffer.destroy();
            }
            frameBuffer = new FrameBuffer(frameWidth,frameHeight);
            frameBuffer.init();
        }

        gpuImageGroup.setTextureTransform(RendererCommon.convertMatrixFromAndroidGraphicsMatrix(frameTextureBuf.getTransformMatrix()));
        gpuImageGroup.draw(frameTextureBuf.getTextureId(),frameBuffer.getFrameBufferId(),cubeBuffer,textureBuffer);
        // Waits for the draw to finish before the framebuffer texture is handed downstream.
        GLES20.glFinish();

        // The new frame keeps the input's transform matrix, rotation and timestamp; the input
        // frame is not released here.
        TextureBufferImpl newTextureBuffer = new TextureBufferImpl(frameWidth, frameHeight, VideoFrame.TextureBuffer.Type.RGB,
                frameBuffer.getTextureId(), frameTextureBuf.getTransformMatrix(), toI420Handler, yuvConverter, null);
        return new VideoFrame(newTextureBuffer, videoFrame.getRotation(),videoFrame.getTimestampNs());
    }

    private void init(){
        // Repeated calls do nothing until release() clears isInit.
        if(isInit){
            return;
        }

        LogUtil.d(TAG,"init");
        gpuImageGroup = new GPUImageFilterGroup();

        oesInputFilter = new GPUImageOesInputFilter();
        gpuImageGroup.addFilter(oesInputFilter);
        beautifyFilter = new GPUImageBeautifyFilter();
        gpuImageGroup.addFilter(beautifyFilter);
        // The enabled state is read from the global beauty manager whenever the group is rebuilt.
        enableVpp = VloudClient.getVloudBeautyManager().isEnabled();

        isInit = true;
    }

    private void release(){
        LogUtil.d(TAG,"release");

        if(gpuImageGroup != null){
            gpuImageGroup.destroy();
            gpuImageGroup = null;
        }

        if(frameBuffer != null){
            frameBuffer.destroy();
            frameBuffer = null;
        }

        // Clearing the size and isInit lets the next init() and frame rebuild everything from
        // scratch.
        frameWidth = 0;
        frameHeight = 0;
        isInit = false;
    }

    @Override
    public VideoFrame ProcessorVideoFrame(VideoFrame videoFrame) {
        VideoFrame processedFrame = videoFrame;
        // The hook runs on every frame whether or not beauty processing is enabled.
        if(videoFrameListener != null){
            processedFrame = videoFrameListener.onProcessVideoFrame(videoFrame);
        }

        if(!enableVpp){
            return processedFrame;
        }

        synchronized (startLock){
            // Checked again because stop() may have cleared the flag while this thread waited for
            // the lock.
            if(!enableVpp){
                return processedFrame;
            }

            VideoFrame.Buffer buffer = processedFrame.getBuffer();
            // Buffers that are not textures pass through unfiltered.
            if (buffer instanceof VideoFrame.TextureBuffer) {
                return processTextureFrame(processedFrame);
            }
            return processedFrame;
        }
    }

    @Override
    public void start() {
        synchronized (startLock){

        }
    }

    @Override
    public void stop() {
        synchronized (startLock){
            // Cleared under the lock so no frame can start drawing with resources that are being
            // released.
            enableVpp = false;
            release();
            toI420Handler = null;
            yuvConverter = null;
        }
    }

    @Override
    public void onCapturerStarted(boolean success) {
        // Rebuilds the filter group if onCapturerStopped released it.
        init();
        if(gpuImageGroup != null){
            gpuImageGroup.ifNeedInit();
        }
        if(videoFrameListener != null){
            videoFrameListener.onCapturerStarted(success);
        }
    }

    @Override
    public void onCapturerStopped() {
        // The listener hears about the stop before the GL resources are released.
        if(videoFrameListener != null){
            videoFrameListener.onCapturerStopped();
        }
        release();
    }

    @Override
    public void onEnabled(boolean enabled) {
        LogUtil.d(TAG,"set enabled: " + enabled);
        // Takes effect at the next frame's enableVpp check.
        enableVpp = enabled;
    }

    @Override
    public void onBeautyLevelUpdated(float level) {
        LogUtil.d(TAG,"set beauty level: " + level);
        // Levels are dropped while no beautify filter exists, and a filter made by a later init()
        // starts without them.
        if(beautifyFilter != null){
            beautifyFilter.setBeautyLevel(level);
        }
    }

    @Override
    public void onWhitenessLevelupdated(float level) {
        LogUtil.d(TAG,"set whiteness level: " + level);
        if(beautifyFilter != null){
            beautifyFilter.setWhitenessLevel(level);
        }
    }

}
