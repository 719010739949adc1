/*
 * A Runnable whose run always throws an AssertionError with the message's what value appended, for
 * example "Unhandled stats message.3" for a what of 3.
 */
package unnamed;

import android.os.Message;

public class StatsMessageTask implements Runnable {

  public final Message message;
  public final StatsHandler.StatsCallback handler ;

  public StatsMessageTask(StatsHandler.StatsCallback handler, Message message) {
    this.handler = handler;
    this.message = message;
  }

  @Override
  public void run() {
    throw new AssertionError("Unhandled stats message." + message.what);
  }

}
