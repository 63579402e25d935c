package nethome.ui.gui;

/**
 * 型としてだけ使われる。
 */
public interface WindowSystemClient {
}
