package nethome.doc;

/**
 * 型としてだけ使われる。
 */
public interface Document {
}
