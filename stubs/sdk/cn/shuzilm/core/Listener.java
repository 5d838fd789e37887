// Stand-in for Shuzilm's device-id Listener: receives the id.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
