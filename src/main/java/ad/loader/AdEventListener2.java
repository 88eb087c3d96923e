/*
 * Callback contract for ad events delivered as strings and for closing.
 */
package ad.loader;

public interface AdEventListener2 {

    /**
     * 事件
     */
    void onEvent(String data);

    /**
     * 关闭
     */
    void onClose();

}
