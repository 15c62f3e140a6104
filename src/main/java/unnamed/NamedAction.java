/*
 * Base for actions: a name fixed at construction plus an execute step subclasses supply.
 */
package unnamed;

public abstract class NamedAction {
   private String name;

   public NamedAction(String name) {
      if(name != null) {
         this.name = name;
      }

   }

   public final String getName() {
      return this.name;
   }

   public abstract void execute();
}
