/*
 * Callback receiving the newly selected WebRTC audio output device.
 */
package app.torralin.Service.Quickblox.callback;

import com.quickblox.videochat.webrtc.AppRTCAudioManager;

public interface OnChangeAudioDevice {

    void audioDeviceChanged(AppRTCAudioManager.AudioDevice newAudioDevice);
}
