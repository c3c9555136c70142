/*
 * Binds a web page layout: a RelativeLayout root exposed both through getRoot and as
 * contentLayout, a header include wrapped in HeaderBinding, a WebView and a ProgressBar. inflate
 * delegates to inflateWithParent, which inflates the tree, optionally attaches it and then calls
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for {@code R.layout.f79_bind_web_page_layout_14}. */
public final class WebPageBinding2 implements ViewBinding {

    private final RelativeLayout rootLayout;

    /**
     * Same object as rootLayout, because bind passes one cast view for both.
     */
    @NonNull public final RelativeLayout contentLayout;

    @NonNull public final HeaderBinding toolbar;
    @NonNull public final WebView webView;
    @NonNull public final ProgressBar progressBar;

    private WebPageBinding2(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout,
            @NonNull HeaderBinding toolbar,
            @NonNull WebView webView,
            @NonNull ProgressBar progressBar
    ) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() { return rootLayout; }

    /**
     * The root cast is done first, so a root of the wrong type fails before any child lookup.
     * After that, a missing child throws with its resource name, with the toolbar include checked
     * first.
     */
    @NonNull
    public static WebPageBinding2 bind(@NonNull View rootView) {
        RelativeLayout content = (RelativeLayout) rootView;

        final int idToolbar = R.id.f79_web_c14_inc_toolbar;
        final int idWeb = R.id.f79_web_c14_web_view_content;
        final int idProg = R.id.f79_web_c14_progress_bar;

        View toolbarView = ViewBindings.findChildViewById(rootView, idToolbar);
        if (toolbarView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(idToolbar));
        HeaderBinding toolbar = HeaderBinding.bind(toolbarView);

        WebView webView = found(rootView, idWeb);
        ProgressBar progressBar = found(rootView, idProg);

        return new WebPageBinding2(content, content, toolbar, webView, progressBar);
    }

    /**
     * Finds id below root and throws with the resource name when absent. The assigned type drives
     * the cast.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    private static <T extends View> T found(@NonNull View root, int id) {
        T v = ViewBindings.findChildViewById(root, id);
        if (v == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return v;
    }

    @NonNull
    public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflation uses parent only for layout parameters. attachToParent true adds the view
     * afterwards and needs a non-null parent.
     */
    @NonNull
    public static WebPageBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View v = inflater.inflate(R.layout.f79_bind_web_page_layout_14, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }
}
