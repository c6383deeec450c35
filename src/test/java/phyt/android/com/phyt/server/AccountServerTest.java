/*
 * Checks account screens against the StubServer after logging in as a seeded user. Each presenter
 * gets a recording proxy as its view, is started and asked to load, and the test then awaits the
 * view calls by name to read the entities they carried. Because await picks calls by name, the
 * panels may arrive in any order. Awaiting right after each request keeps paged results matched to
 * the request that made them.
 */
package phyt.android.com.phyt.server;

import org.junit.Test;

import java.util.Collections;

import phyt.android.com.phyt.entity.AssertOverview;
import phyt.android.com.phyt.entity.BaseInfo;
import phyt.android.com.phyt.entity.IncomeStatics;
import phyt.android.com.phyt.entity.JsonObject;
import phyt.android.com.phyt.entity.PersonInfo;
import phyt.android.com.phyt.entity.RecordContanier;
import phyt.android.com.phyt.listener.ResultCallback;
import phyt.android.com.phyt.module.more.contract.InfoView;
import phyt.android.com.phyt.module.more.contract.PersonInfoView;
import phyt.android.com.phyt.module.more.contract.PersonView;
import phyt.android.com.phyt.module.more.presenter.FeedbackPresenter;
import phyt.android.com.phyt.module.more.presenter.InfoPresenter;
import phyt.android.com.phyt.module.more.presenter.InvestmentPresenter;

import static org.junit.Assert.assertEquals;

/** The logged-in user's account on the stand-in server (seed user demo). */
public class AccountServerTest extends ServerTest {

    @Test
    public void accountPanels() throws Exception {
        // The session comes from logIn, so every panel below is fetched with the demouser cookies.
        logIn("demouser", "demo1234");
        InfoPresenter info = new InfoPresenter(view(InfoView.class));
        info.start();
        // loadAll leads to four view calls, each awaited by name, so their arrival order doesn't
        // matter; showXcbInfo is awaited only to prove that it arrives.
        info.loadAll();
        BaseInfo base = (BaseInfo) await("showBaseInfo")[0];
        assertEquals(2, base.getVip());
        assertEquals("1350", base.getScore());
        assertEquals(12500.5f, ((AssertOverview) await("showOverview")[0]).getAccountBalance(), 0.01f);
        IncomeStatics income = (IncomeStatics) await("showIncomeStatics")[0];
        assertEquals("5310.00", income.getProfitingRetain());
        assertEquals("4405.00", income.getReceivedRetain());
        await("showXcbInfo");
    }

    @Test
    public void personInfoAndFeedback() throws Exception {
        logIn("demouser", "demo1234");
        FeedbackPresenter presenter = new FeedbackPresenter(view(PersonInfoView.class));
        presenter.start();
        presenter.loadInfos();
        PersonInfo person = (PersonInfo) await("showPersonInfo")[0];
        assertEquals("张明", person.getRealName());
        // Only the last four digits of the bank number are compared.
        assertEquals("4567", person.getBankNo().substring(person.getBankNo().length() - 4));
        presenter.submit("很好用");
        // The reply must have state 0, and the server's feedback list must hold exactly this text,
        // prefixed by 10001.
        assertEquals(0, ((JsonObject) await("showJson")[0]).getState());
        assertEquals(Collections.singletonList("10001: 很好用"), server.feedback());
    }

    @Test
    public void tenderRecordsOfBothKindsInPages() throws Exception {
        logIn("demouser", "demo1234");
        InvestmentPresenter records = new InvestmentPresenter(view(PersonView.class));
        records.start();
        // Each call gets its own proxy, but all proxies share one call log, so onSuccess is
        // awaited right after each request: page 1 of size 3 returns 3 of the 4 rows, and page 2
        // returns the remaining 1.
        records.loadRecords(3, 1, view(ResultCallback.class));
        RecordContanier earning = (RecordContanier) await("onSuccess")[0];
        assertEquals(3, earning.getData().getRows().size());
        assertEquals(4, earning.getData().getTotal(), 0);
        assertEquals("2016-06-20 14:05:00", earning.getData().getRows().get(0).getInvestTime());
        records.loadRecords(3, 2, view(ResultCallback.class));
        assertEquals(1, ((RecordContanier) await("onSuccess")[0]).getData().getRows().size());
        // The other kind returns 3 rows in one page of 10, along with a received-total string.
        records.loadRecordsOfKind(10, 1, view(ResultCallback.class));
        RecordContanier ended = (RecordContanier) await("onSuccess")[0];
        assertEquals(3, ended.getData().getRows().size());
        assertEquals("4405.00", ended.getData().getTotalReceivedRetain());
    }
}
