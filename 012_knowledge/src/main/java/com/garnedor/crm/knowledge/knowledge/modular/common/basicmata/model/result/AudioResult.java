/*
 * Audio result holding BasicResult's fields plus the audio fields below, with Lombok generating
 * accessors, equals, hashCode and toString.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.basicmata.model.result;

import lombok.Data;

/**
 * Without callSuper, Lombok's equals and hashCode compare only the fields declared here, not
 * inherited ones.
 */
@Data
public class AudioResult extends BasicResult {
    private String audioId;
    private String basicMetaId;
    private Integer lengthInsec;
    private String series;
    private String seriesSerial;
    private String language;
    private String country;
    private String source;
    private Integer episodeTotalCount;
    private Integer episodeIncludeCount;
    private String producePeriod;
    private String customizeMeta;
}
