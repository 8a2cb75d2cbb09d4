// Stand-in for the game engine's runtime proxy type (stubs/: the engine is not rebuilt here).
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
