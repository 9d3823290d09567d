/*
 * Serializable wrapper holding a name and address as a list of text lines.
 */
package pl.com.bravivex.mobilenet.client.model.domain.base;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
@EqualsAndHashCode
@Getter
@Setter
public class NameAddress implements Serializable {

    /**
     * Equality compares the whole list, so the order of lines matters.
     */
    private List<String> value;
}
