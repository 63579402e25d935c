/*
 * An item's count, which is set and read as an int.
 */
package terrace.option;

/**
 * 数量を持つオプション項目
 */
public interface OptionItemQuantity {
	public void setQuantity(int quantity);
	public int getQuantity();
}
