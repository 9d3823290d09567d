package app.core;

import config.MapperConfig;

import json.JsonMapper;

public final class DefaultClient extends JsonMapper {

    /**
     * Adds nothing to JsonMapper beyond this fixed configuration.
     */
    public DefaultClient() {
        super(
            new MapperConfig(
                null
            )
        );
    }
    
}
