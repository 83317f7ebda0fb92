// Stand-in for a class of a merged no-argument helper that the code names drmplugin.ClearDrmPlugin: only the members the code calls.
package drmplugin;

public class ClearDrmPlugin {
    public ClearDrmPlugin(Object... args) {
    }
}
