package com.soltevio.utils;

import android.media.ImageWriter;
import android.os.Handler;

/**
 * @brief Functions supporting Android and Vulkan
 */
public class NvAndroidVulkan {

    private static native void nativeNotifyImageReleasedToImageWriterSwapChain(long swapChainPtr);

    /**
     * @brief Function to set up a function to listen the Image Released notification for Image Writer.
     *
     * @param writer      the image writer to set the image released listener
     * @param handler     the handler for the given image writer
     * @param swapChainId the id of the created swapchain
     * @return true if the setup the image writer notification is successful
     */
    public static boolean setupImageReleasedListenerForImageWriterSwapChain(ImageWriter writer, Handler handler, long swapChainId) {
        boolean result;

        try {
            // Captures swapChainId, so every image the writer releases is reported to native code
            // for that swapchain.
            ImageWriter.OnImageReleasedListener listener = new ImageWriter.OnImageReleasedListener() {
                @Override
                public void onImageReleased(ImageWriter imageWriter) {
                    nativeNotifyImageReleasedToImageWriterSwapChain(swapChainId);
                }
            };
            // Callbacks arrive on the given handler's thread. Any exception here, such as a null
            // writer, is logged and reported as false.
            writer.setOnImageReleasedListener(listener, handler);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }
}
