/*
 * Base activity whose onCreate keeps itself as the context and then calls the subclass's doInit
 * hook; it also offers a short toast and a launch by activity class. needStatistics returns true
 * whatever it is passed.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {
  private Context ctx;
  protected abstract void doInit();

  @Override    
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
       ctx = this;

    doInit();
  }

  protected void showTip(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  protected void startActivity(Class<? extends Activity> clas) {
    startActivity(new Intent(ctx, clas));
  }

  public boolean needStatistics(boolean value) {
    return true;
  }
}
