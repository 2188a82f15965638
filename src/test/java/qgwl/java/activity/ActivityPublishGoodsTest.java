package qgwl.java.activity;

import android.widget.TextView;

import org.junit.Test;
import org.obvaren.dddc.R;

import qgwl.java.FreightTestCase;

import static org.junit.Assert.assertEquals;

/** Q4: editing one's goods; a name left empty is refused. */
public class ActivityPublishGoodsTest extends FreightTestCase {

    @Test
    public void editsOwnGoods() {
        ActivityPublishGoods screen = open(ActivityPublishGoods.class, "uid", "1", "id", "1");
        TextView name = screen.findViewById(R.id.et_goods_name);
        waitFor("the goods", () -> "东北大米".equals(name.getText().toString()));
        assertEquals("厢式货车", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        type(screen, R.id.et_goods_name, "");
        screen.findViewById(R.id.btn_save).performClick();
        waitFor("the refusal", () -> "请输入货物名称".equals(lastToast()));

        type(screen, R.id.et_goods_name, "五常大米");
        type(screen, R.id.et_freight, "3200");
        screen.findViewById(R.id.btn_save).performClick();
        waitFor("the hint", () -> "修改成功".equals(lastToast()));
        assertEquals("五常大米", server.store().row("cargo", "id", "1").getString("title"));
        assertEquals("3200", server.store().row("cargo", "id", "1").getString("freight"));
    }
}
