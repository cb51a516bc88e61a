// Stand-in for AppRTCAudioManager of the QuickBlox video chat SDK (com.quickblox.videochat.webrtc),
// written from the app's callers. The audio manager drives the device's audio hardware during a call;
// the app has no call feature and only names the AudioDevice type (OnChangeAudioDevice), so this is a
// plain stand-in: the type, no devices.
package com.quickblox.videochat.webrtc;

public class AppRTCAudioManager {

    /**
     * No constants in this stub; the SDK's AudioDevice lists the speaker phone, wired headset,
     * earpiece, Bluetooth and none.
     */
    public enum AudioDevice {
    }
}
