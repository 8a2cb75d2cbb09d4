// Stand-in for the game engine's configuration (stubs/: the engine is not rebuilt here): key=value
// lines, with CheckNetwork=1 turning the network check on.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class config {

    private static final config INSTANCE = new config();
    private Properties mProperties = new Properties();
    public boolean m_bCheckNetwork;

    public static config GetInstance() {
        return INSTANCE;
    }

    public void init(InputStream input) {
        mProperties = new Properties();
        try (InputStream in = input) {
            mProperties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        m_bCheckNetwork = "1".equals(getProperty("CheckNetwork", "0"));
    }

    public String getProperty(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue);
    }
}
