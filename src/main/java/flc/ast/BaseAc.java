package flc.ast;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.ParameterizedType;

/**
 * Activity base: shows the layout that onCreate() gives, binds it to DB (a binding class with a
 * constructor taking the layout's root view), then runs initView and initData. Views given
 * setOnClickListener(this) report their clicks to onClickCallback.
 */
public abstract class BaseAc<DB> extends Activity implements View.OnClickListener {

    protected DB mDataBinding;

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    public void onClickCallback(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(onCreate(), null);
        setContentView(root);
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            mDataBinding = (DB) type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }
}
