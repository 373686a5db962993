/*
 * MyBatis mapper for dictionary sort records, adding six custom statements to the generic CRUD
 * inherited from HussarMapper; each @Param name is the placeholder its statement binds. The
 * service pairs moveDown with moveUp to move an item one place up, and moveUp2 with moveDown2 to
 * move it one place down. getLastList and updateSort close the gap left among the old siblings
 * after a transfer.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.dao;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.model.KnowledgeDictMove;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("knowledgemanage.knowledgeDictMove.KnowledgeDictMoveMapper")
@Mapper
public interface KnowledgeDictMoveMapper extends HussarMapper<KnowledgeDictMove> {
    boolean moveUp(@Param("dictId") Long dictId , @Param("sort") int sort);
    /**
     * The service passes sortDown as the item's current sort and sort as that value minus one.
     */
    boolean moveDown(@Param("sortDown") int sortDown,@Param("sort") int sort , @Param("parentId")Long parentId);
    /**
     * The service passes sortUp as the item's current sort and sort as that value plus one.
     */
    boolean moveUp2(@Param("sortUp") int sortUp,@Param("sort") int sort, @Param("parentId") Long parentId);
    boolean moveDown2(@Param("dictId") Long dictId, @Param("sort") int sort);
    List<KnowledgeDictMove> getLastList( @Param("parentId") Long parentId, @Param("sort") int sort);
    boolean updateSort(@Param("sort")int sort,@Param("dictId")Long dictId);
}
