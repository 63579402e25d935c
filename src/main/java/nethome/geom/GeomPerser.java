package nethome.geom;

/**
 * 型としてだけ使われる。
 */
public interface GeomPerser {
}
