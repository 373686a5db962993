/*
 * Reorders dictionary items by editing integer sort values among siblings. A move up or down swaps
 * the item with its neighbour through two mapper updates: first the neighbour at the target
 * position is shifted, then the item's own sort is set, and the second update runs only if the
 * first reported success. transfer re-parents an item, appends it after the highest child sort
 * under the new parent, then closes the gap at the old position by lowering later siblings one at
 * a time. Any exception is rethrown wrapped in a HussarException.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.service.impl;

import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.dao.KnowledgeDictMoveMapper;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.model.KnowledgeDictMove;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.service.IKnowledgeDictMoveService;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.knowledgeDictMove.vo.TransferVo;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dao.KnowledgeDict1Mapper;
import com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.service.KnowledgeDict1Service;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import com.garnedor.hussar.support.datasource.annotations.HussarTokenDs;
import com.garnedor.hussar.support.exception.HussarException;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("knowledgemanage.knowledgeDictMove.KonwledgeDictMoveServiceImpl")
@HussarTokenDs
public class KonwledgeDictMoveServiceImpl extends HussarServiceImpl<KnowledgeDictMoveMapper, KnowledgeDictMove> implements IKnowledgeDictMoveService{

    @Autowired
    private KnowledgeDictMoveMapper knowledgeDictMoveMapper;
    @Autowired
    private KnowledgeDict1Mapper knowledgeDict1Mapper;
    @Autowired
    private KnowledgeDict1Service knowledgeDict1Service;
    @Override
    public ApiResponse<Boolean> moveUp(KnowledgeDictMove knowledgeDictMove) {
        try {
            // Example: an item at sort 3 gives sort 2 and sortDown 3, so the sibling at 2 moves to
            // 3 and the item then takes 2.
            int sort = knowledgeDictMove.getSort() - 1;
            int sortDown = knowledgeDictMove.getSort();
            Long dictId = knowledgeDictMove.getDictId();
            Long parentId = knowledgeDictMove.getParentId();
            // 上一个元素的sort加1；本元素sort减1
            boolean neighbourMoved = knowledgeDictMoveMapper.moveDown(sortDown,sort,parentId);
            boolean res = neighbourMoved && knowledgeDictMoveMapper.moveUp(dictId,sort);
            // True only if both updates report success. This item moves only if the neighbour was
            // moved; a false from the second update does not undo the first.
            boolean result = neighbourMoved&&res;
            return ApiResponse.success(result);
        } catch (Exception e) {
            throw new HussarException("上移失败",e);
        }
    }

    @Override
    public ApiResponse<Boolean> moveDown(KnowledgeDictMove knowledgeDictMove) {
        try {
            // Example: an item at sort 3 gives sort 4, so the sibling at 4 moves to 3 and the item
            // then takes 4.
            int sort = knowledgeDictMove.getSort() + 1;
            Long dictId = knowledgeDictMove.getDictId();
            int sortUp = knowledgeDictMove.getSort();
            Long parentId = knowledgeDictMove.getParentId();
            // 下一个元素的sort减1；本元素sort加1
            boolean neighbourMoved = knowledgeDictMoveMapper.moveUp2(sortUp,sort,parentId);
            boolean res = neighbourMoved && knowledgeDictMoveMapper.moveDown2(dictId,sort);
            boolean result = neighbourMoved&&res;
            return ApiResponse.success(result);
        } catch (Exception e) {
            throw new HussarException("下移失败",e);
        }
    }

    @Override
    public ApiResponse<Boolean> transfer(TransferVo transferVo) {
        try {
            KnowledgeDictMove knowledgeDictMove = transferVo.getKnowledgeDictMove();
            //判断该元素是否为顶级
            Long myParentId = knowledgeDictMove.getParentId();
            // A top-level item is not moved; the call returns a success response carrying false
            // instead of an error.
            if(myParentId == null || myParentId.equals("")){
                boolean result = false;
                return ApiResponse.success(result);
            }
            // Read before setSort overwrites it, because the gap-closing step below needs the old
            // position.
            int mysort = knowledgeDictMove.getSort();
            Long parentId = transferVo.getParentId();
            //查询接收元素的子元素最大sort，得到新的sort值
            String sort = knowledgeDict1Mapper.getSort(parentId);
            // Example: a maximum child sort of "5" gives 6; null or "" gives 1, the first slot. A
            // non-numeric value makes parseInt throw, and the exception is wrapped below.
            int sortValue = 0;
            if (sort != null && !sort.equals("")) {
                sortValue = Integer.parseInt(sort) + 1;
            }else{
                sortValue += 1;
            }
            //改变转移对象的sort和parentId
            knowledgeDictMove.setSort(sortValue);
            knowledgeDictMove.setParentId(parentId);
            // updateById writes both the new sort and the new parentId; its result alone becomes
            // the returned flag.
            boolean res = updateById(knowledgeDictMove);
            //原位置之后的同级元素sort依次减1
            List<KnowledgeDictMove> lastList = knowledgeDictMoveMapper.getLastList(myParentId,mysort);
            for (KnowledgeDictMove item : lastList) {
                int sortitem = item.getSort() - 1;
                item.setSort(sortitem);
                Long dictId = item.getDictId();
                // The updateSort results are not checked, so a failed decrement does not change
                // the returned flag.
                knowledgeDictMoveMapper.updateSort(sortitem,dictId);
            }
            boolean result = res;
            return ApiResponse.success(result);
        } catch (Exception e) {
            throw new HussarException("转移失败",e);
        }
    }
}
