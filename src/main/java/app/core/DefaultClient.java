/*
 * Configures a JsonMapper with a Jackson MappingJsonFactory, passing null as its mapper argument.
 */
package app.core;

import com.fasterxml.jackson.databind.MappingJsonFactory;

import app.json.JsonMapper;

public final class DefaultClient extends JsonMapper {

    public DefaultClient() {
        super(
            new MappingJsonFactory(
                null
            )
        );
    }
    
}
