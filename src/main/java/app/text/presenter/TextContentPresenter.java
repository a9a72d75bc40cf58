/*
 * Loads text content for a path through the dal and hands the resulting HTML to a TextContentView.
 * Successful responses are dropped once the view is no longer active, and failures are passed to
 * the view as an error message that is also logged.
 */
package app.text.presenter;

import android.util.Log;

import com.welnovio.tceverywhere.global.ui.view.BackPressHandler;
import com.drabelix.dal.ApiCallback;
import com.drabelix.dal.SinclairDal;

public class TextContentPresenter {
    private TextContentView view;
    private SinclairDal dal;

    public TextContentPresenter(TextContentView view, SinclairDal dal) {
        this.view = view;
        this.dal = dal;
    }

    public void loadTextContent(String path) {
        dal.getTextContent(path, new ApiCallback<String>() {

            @Override
            public void onResponse(String html) {
                // The response can arrive after the screen has gone, so content only goes to a
                // view that still reports itself active.
                if (!view.isActive()) {
                    return;
                }
                view.showContent(html);
            }

            @Override
            public void onFailure(Throwable t) {
                // getMessage may be null; showError receives it unchanged, while the log line
                // prints "null" via String.valueOf.
                view.showError(t.getMessage());
                Log.e("TestLog", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The screen contract the presenter calls, which also inherits back-press handling.
     */
    public interface TextContentView extends BackPressHandler {
        void showError(String s);

        void showContent(String html);
    }
}
