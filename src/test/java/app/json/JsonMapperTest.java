/*
 * Round-trips a PageRequestInfo through JsonMapper. It checks that both unparsable text and
 * objects that cannot be written surface as JsonException. It also covers isNumeric, which tells a
 * bare whole number apart from other text.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import app.util.JsonMapperFactory;
import json.JsonException;
import pl.com.bravivex.mobilenet.client.model.domain.page.PageRequestInfo;

public class JsonMapperTest {

    /**
     * toJson is called on the factory-built instance, while fromJson, listFromJson and isNumeric
     * are static.
     */
    private final JsonMapper mapper = JsonMapperFactory.createMapper();

    @Test
    public void writesAnObjectAndReadsItBack() {
        String json = mapper.toJson(new PageRequestInfo("2", 25));
        // The exact string is compared, so field order and spacing matter.
        assertEquals("{\"pageId\":\"2\",\"perPage\":25}", json);
        PageRequestInfo read = JsonMapper.fromJson(PageRequestInfo.class, json);
        assertEquals("2", read.getPageId());
        assertEquals(Integer.valueOf(25), read.getPerPage());

        ArrayList<PageRequestInfo> list = JsonMapper.listFromJson(PageRequestInfo.class,
                "[{\"pageId\":\"1\"},{\"pageId\":\"2\"}]");
        assertEquals(2, list.size());
        assertEquals("2", list.get(1).getPageId());
    }

    @Test(expected = JsonException.class)
    public void reportsTextThatIsNoJsonAsJsonException() {
        // The JSON is cut off after the colon, so parsing cannot complete.
        JsonMapper.fromJson(PageRequestInfo.class, "{\"pageId\":");
    }

    @Test(expected = JsonException.class)
    public void reportsAnObjectThatCannotBeWrittenAsJsonException() {
        // Writing a bare Object fails, and the failure comes out as JsonException.
        mapper.toJson(new Object());
    }

    @Test
    public void recognisesTheWholeNumbersSentInsteadOfJson() {
        assertTrue(JsonMapper.isNumeric("2"));
        assertFalse(JsonMapper.isNumeric("TOO_MANY_BAD_PIN_PROFILE_DELETE"));
        // null gives false rather than an exception.
        assertFalse(JsonMapper.isNumeric(null));
    }
}
