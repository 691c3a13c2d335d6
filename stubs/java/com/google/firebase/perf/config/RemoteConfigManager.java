// Stand-in for Firebase Performance com.google.firebase.perf.config.RemoteConfigManager (not served
// by Maven Central): it fetches no remote config and keeps nothing.
package com.google.firebase.perf.config;

public class RemoteConfigManager {

    // Called with the result of a remote config fetch-and-activate; does nothing.
    public static void a(RemoteConfigManager remoteConfigManager, Boolean activated) {
    }
}
