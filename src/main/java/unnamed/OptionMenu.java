/*
 * Base for menus holding the given option array and an execute step subclasses supply.
 */
package unnamed;

public abstract class OptionMenu {
   private String[] options;

   public OptionMenu(String[] options) {
      this.options = options;
   }

   public final String[] getOptions() {
      return this.options;
   }

   public abstract void execute();
}
