// Stand-in for the device-label SDK's result callback (cn.shuzilm.core), a reporting SDK that is not
// rebuilt: the app implements it to receive a label; nothing in the stand-ins calls it.
package cn.shuzilm.core;

public interface Listener {
    void handler(String label);
}
