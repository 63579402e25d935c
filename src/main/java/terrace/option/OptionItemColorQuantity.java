/*
 * Joins the color and quantity option interfaces, adding no members.
 */
package terrace.option;

public interface OptionItemColorQuantity extends OptionItemColor, OptionItemQuantity {

}
