// Stand-in for the game engine's core (stubs/: the engine is not rebuilt here).
package layaair.game.conch;

public class LayaConch5 {

    /** Gives the engine this device's id. */
    public interface DevID {
        String getDevID();
    }

    public DevID m_pDevID;
}
