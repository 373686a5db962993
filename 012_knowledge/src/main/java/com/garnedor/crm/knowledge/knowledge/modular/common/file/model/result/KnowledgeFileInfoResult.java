/*
 * Holds the metadata of one knowledge-base file as a plain serializable value object, with no
 * logic of its own; Lombok's @Data generates the getters, setters, equals, hashCode and toString
 * over every field. Nothing here links processDate to processDateOut, or fileSize to dataSize, so
 * whoever fills the object must set each pair consistently.
 */
package com.garnedor.crm.knowledge.knowledge.modular.common.file.model.result;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * <p>知识库基本信息表Result </p>
 *
 */
@Data
public class KnowledgeFileInfoResult implements Serializable {
        /**
         * Java serialization checks this fixed version number, so changing it makes earlier
         * serialized instances fail to deserialize, while adding fields under the same value stays
         * compatible.
         */
        private static final long serialVersionUID =  1L;

        /**
         * 知识库基本信息id
         */
        private String id;

  /**
   * 基础元数据id
   */
  private String basicMetaId;

  /**
   * 文件在mongo的id
   */
  private String mongoFileId;

  /**
   * 文件名称
   */
  private String fileName;

  /**
   * 文件hash值
   */
  private String fileHash;

  /**
   * 文件图标
   */
  private String fileIcon;

  /**
   * 文件类型
   */
  private String fileType;

  /**
   * 文件后缀名
   */
  private String fileSuffix;

  /**
   * 文件大小
   */
  private String fileSize;

  /**
   * 文件转pdf的id
   */
  private String filePdfId;

  /**
   * 文件md5
   */
  private String md5;

  /**
   * 文字正文
   */
  private String fileContext;

  /**
   * 创建人id
   */
  private String createUserId;

  /**
   * 创建人名称
   */
  private String createUserName;

  /**
   * 创建时间
   */
  private Date createTime;

  /**
   * 创建人所在机构
   */
  private String createOrg;

  /**
   * 数据大小
   */
  private Long dataSize;

  /**
   * 浏览次数
   */
  private Long viewNum;

  /**
   * 大分类
   */
  private String typeMain;

  /**
   * 小分类
   */
  private String type;

  /**
   * 文件级别
   */
  private String levelType;

  /**
   * 知识名称
   */
  private String knowledgeName;

  /**
   * 处理日期
   */
  private Date processDate;

  /**
   * 处理日期（字符串形式）
   */
  private String processDateOut;

  /**
   * 下载次数
   */
  private Long downloadNum;

}
